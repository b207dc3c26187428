/*
 * Shows one homework's details and lets the parent submit an answer made of text and photos. The
 * activity reads the work type and the homework from its launch intent, builds both image grids,
 * and asks HomeworkSubmitPresenter for details, which come back through showWorkDetail or
 * showEmptyState. Photos come from a picker result or a camera capture and are added to
 * imagesAdapter. A throttled toolbar click checks the input and a dialog confirms it. A background
 * thread then scales and saves the images, and the presenter uploads them on the UI thread; on
 * success a WorkSubmittedEvent is posted and the screen closes.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.bus.EventBus;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.event.WorkSubmittedEvent;
import com.renteto.parents.app.homework.request.HomeworkSubmitPresenter;
import com.renteto.parents.x.homework.util.BackgroundExecutor;
import com.renteto.parents.x.homework.util.BitmapUtils;
import com.renteto.parents.x.homework.util.FileNameGenerator;
import com.renteto.parents.x.homework.util.FileType;
import com.renteto.parents.x.homework.util.ImageSaver;
import com.renteto.parents.x.homework.util.UploadKeys;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkImagesAdapter;
import com.renteto.parents.x.ui.base.upgrade.MvpPresenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.TipDialog;
import com.renteto.parents.x.widget.adapter.BaseAdapter2;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 描述:作业编辑界面
 */
public class HomeWorkEditActivity extends BaseTakePhotoAvtivity implements HomeWorkEditView {
    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.homeworkPhoto)
    RecyclerView homeworkImages;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.teacherPhoto)
    CircleImageView teacherPhoto;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.workDate)
    TextView workDate;
    @Bind(R.id.workText)
    TextView workText;
    @Bind(R.id.deadLine)
    TextView deadLine;
    @Bind(R.id.classTime)
    TextView classTime;
    @Bind(R.id.commitView)
    LinearLayout commitView;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    /**
     * Work type from the launch intent; it is only carried through to the WorkSubmittedEvent
     * posted on success.
     */
    private String workType;
    private List<String> tempImages = new ArrayList<>();
    /**
     * Paths of the teacher's homework images. showWorkDetail replaces this list, and it is handed
     * to the photo viewer when a detail grid item is clicked.
     */
    private List<String> workImages = new ArrayList<>();
    private List<String> answerImages = new ArrayList<>();
    /**
     * Trimmed answer text, captured at the moment of the submit click and read later by the upload
     * step rather than taken again from the text box.
     */
    private String comment;

    HomeWorkImagesAdapter imagesAdapter;
    private HomeWorkDetailAdapter detailAdapter;
    /**
     * Homework from the launch intent; its id and student_id are used both to load details and to
     * upload the answer.
     */
    private ChildWorkResponse.ResultBean.HomeWork homeWork;

    /**
     * Both presenter getters build a new HomeworkSubmitPresenter on every call.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected MvpPresenter getBasePresenter() {
        return createPresenter();
    }

    /**
     * @param activity 上下文环境
     * @param workType 作业类型
     * @param homeWork 作业实体对象
     */
    public static void start(Activity activity, String workType, ChildWorkResponse.ResultBean.HomeWork homeWork) {
        Intent intent = new Intent(activity, HomeWorkEditActivity.class);
        intent.putExtra("WORKTYPE", workType);
        intent.putExtra("HOMEWORK", homeWork);
        ActivityNavigator.ActivityLauncher.launch(activity, intent);
    }

    @Override
    protected void initView() {
        workType = getIntent().getStringExtra("WORKTYPE");
        homeWork = getIntent().getParcelableExtra("HOMEWORK");
        // detailAdapter is only created inside initRecyclerViews, so this call must come before
        // the click listener is set, or that call would hit null.
        initRecyclerViews();
        ((HomeworkSubmitPresenter) presenter).loadWorkDetails(homeWork.id, homeWork.student_id);
        detailAdapter.setOnItemClickListener(new BaseAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Opens the viewer on workImages as it is at click time, starting at the tapped
                // position. Until details load, this is the initial empty list.
                WorkPhotoViewActivity.launch(getContext(), workImages, position);
            }
        });
    }

    /**
     * 初始化RecyclerViews
     */
    public void initRecyclerViews() {
        imagesAdapter = new HomeWorkImagesAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        homeworkImages.setLayoutManager(layoutManager);
        homeworkImages.setAdapter(imagesAdapter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recycleViewWork.setLayoutManager(manager);
        // With nested scrolling off, the detail grid scrolls together with the surrounding
        // scroller.
        recycleViewWork.setNestedScrollingEnabled(false);
        detailAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(detailAdapter);
        // The submit button is bound as soon as the grids exist, before any details have loaded.
        bindSubmitButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_edit;
    }


    /**
     * 绑定提交作业按钮监听
     */
    protected void bindSubmitButton() {
        // Clicks on the toolbar's right text button pass through RxHelper.throttle before the
        // check runs. The subscription is registered through addSubscription.
        addSubscription(RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                .compose(RxHelper.<Void>throttle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        comment = commentContentBox.getText().toString().trim();
                        List<HomeWorkImagesAdapter.ImageItem> images = imagesAdapter.getImages();
                        // Submitting needs a non-empty comment or more than one image item. For
                        // example, an empty comment with one item shows the toast, while any
                        // comment, or an empty comment with two items, opens the confirm dialog.
                        if (TextUtils.isEmpty(comment) && images.size() <= 1) {
                            showToast("请输入答案或上传图片");
                        } else {
                            showSubmitConfirm();
                        }
                    }
                }));
    }

    @Override
    public void showWorkDetail(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail) {
        // A successful load shows the scroller and hides the empty page, the reverse of
        // showEmptyState.
        scroller.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);

        answerImages = workDetail.answer_imgs;
        workImages = workDetail.imgs;
        // Glide gets the application instance rather than this activity, and the default teacher
        // icon is used both as the placeholder and on error.
        Glide.with(ParentApplication.getInstance())
                .load(workDetail.avatar)
                .placeholder(R.mipmap.ic_default_teacher)
                .error(R.mipmap.ic_default_teacher)
                .into(teacherPhoto);
        teacherName.setText(workDetail.teacher_name);
        deadLine.setText("截止时间：" + workDetail.deadline);
        workText.setText(workDetail.content);
        classTime.setText("课程课次：" + workDetail.lesson);
        // The detail grid and the viewer opened on click both use workDetail.imgs, so grid
        // positions match viewer positions.
        detailAdapter.setImages(workDetail.imgs);
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmptyState() {
        scroller.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.show();
    }

    @Override
    public void hideError() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 0x11 and non-null data are handled. Each returned path
        // becomes a NOMERA item, and all are added in one batch.
        if (requestCode == 0x11 && data != null) {
            ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");

            List<HomeWorkImagesAdapter.ImageItem> imageItems = new ArrayList<>();
            for (String path : selectResult) {
                HomeWorkImagesAdapter.ImageItem item = new HomeWorkImagesAdapter.ImageItem(path, HomeWorkImagesAdapter.ImageType.NOMERA);
                imageItems.add(item);
            }
            imagesAdapter.addImages(imageItems);
        }
    }

    @Override
    public void capturePhoto() {
        TakePhoto takePhoto = getTakePhoto();
        // Each capture writes to a new file named with the current time in milliseconds, under a
        // temp folder on external storage; the folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and options are set on the TakePhoto instance before onPickFromCapture, so
        // they apply to this capture.
        configCompression(takePhoto);
        configTakePhotoOptions(takePhoto);
        takePhoto.onPickFromCapture(imageUri);
    }

    private void configTakePhotoOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompression(TakePhoto takePhoto) {
        // The limits are 100 * 1024 = 102400 bytes and 800 pixels, with enableReserveRaw set to
        // true.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }


    /**
     * 弹出提交作业的对话框
     */
    public void showSubmitConfirm() {
        new TipDialog.Builder().setContext(getContext())
                .setMessage("确定提交作业答案?")
                .setTitle("提示")
                .setLeftButtonText("取消")
                .setRightButtonText("确定")
                .setCanceledOnTouchOutside(false)
                .setListener(new TipDialog.DialogActionListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // Progress is shown on the UI thread and the image work moves to
                        // BackgroundExecutor. The dialog is dismissed right after the work is
                        // scheduled, without waiting for it to finish.
                        showProgress();
                        BackgroundExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                final List<HomeWorkImagesAdapter.ImageItem> images = imagesAdapter.getImages();
                                final Map<String, File> files = new HashMap<>();
                                List<String> imageKeys = new ArrayList<>();
                                // Only NOMERA items are handled; other items give neither a file
                                // nor a key. An unselected item at index 2 is decoded, scaled with
                                // 200, saved, stored as "HomeWork3" and keyed by toKey("2"). A
                                // selected item adds only toKey(its path) and no file.
                                for (int i = 0; i < images.size(); i++) {
                                    HomeWorkImagesAdapter.ImageItem item = images.get(i);
                                    if (item.getType().equals(HomeWorkImagesAdapter.ImageType.NOMERA)) {
                                        if (!item.isSelected()) {
                                            Bitmap bitmap = BitmapUtils.decodeFile(item.getPath());
                                            Bitmap scaleBitmap = BitmapUtils.scale(bitmap, 200);
                                            // The name seed joins the current milliseconds with
                                            // the index, so two images saved within the same
                                            // millisecond still get different seeds.
                                            String path = FileNameGenerator.generate(System.currentTimeMillis() + String.valueOf(i), FileType.TYPE_IMAGE);
                                            ImageSaver.save(scaleBitmap, path, true);

                                            if (bitmap != null) bitmap.recycle();
                                            files.put("HomeWork" + (i + 1), new File(path));
                                            imageKeys.add(UploadKeys.toKey(String.valueOf(i)));
                                        } else if (item.isSelected()) {
                                            imageKeys.add(UploadKeys.toKey(item.getPath()));
                                        }
                                    }
                                }
                                // An empty key list becomes null rather than a zero-length array,
                                // so the presenter receives null when no key was collected.
                                final String[] imagekeys;
                                if (imageKeys != null && imageKeys.size() > 0) {
                                    imagekeys = new String[imageKeys.size()];
                                    imageKeys.toArray(imagekeys);
                                } else {
                                    imagekeys = null;
                                }

                                // The upload is posted back to the UI thread and uses the comment
                                // captured at click time together with the files map built above.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((HomeworkSubmitPresenter) presenter).uploadHomework(comment, homeWork.student_id, homeWork.id, files, imagekeys);
                                    }
                                });

                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build().show();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("作业提交成功");
        // The event carries the work type from the launch intent, and finish closes the screen
        // after the toast.
        EventBus.post(new WorkSubmittedEvent(workType));
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path, not the original, is added as a new NOMERA item.
        String path = result.getImage().getCompressPath();
        HomeWorkImagesAdapter.ImageItem item = new HomeWorkImagesAdapter.ImageItem(path, HomeWorkImagesAdapter.ImageType.NOMERA);
        imagesAdapter.addImage(item);
    }

    protected HomeworkSubmitPresenter createPresenter() {
        return new HomeworkSubmitPresenter();
    }
}
