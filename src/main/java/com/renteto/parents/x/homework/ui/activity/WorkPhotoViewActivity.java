/*
 * Full-screen, swipeable viewer for a list of photo URLs that opens at a chosen page. launch puts
 * the URL list and the zero-based start index into the intent, and initView reads them back.
 * initView then fills the ViewPager with zoomable photos loaded by Glide and keeps the pointTips
 * counter in step with the page shown. initView dereferences pointTips and mPager, so both must be
 * bound before it runs. The presenter is a plain HomeworkBasePresenter with nothing configured on
 * it here.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.app.homework.request.HomeworkBasePresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.Serializable;
import java.util.List;

public class WorkPhotoViewActivity extends BaseMvpActivity implements BaseView {

    /**
     * Set from the intent in initView and read afterwards by the adapter and the page listener. If
     * the PHOTOES extra is absent this is null, and getCount would throw.
     */
    private List<String> photoUrls;
    @Bind(R.id.pointTips)
    TextView pointTips;
    @Bind(R.id.pager)
    ViewPager mPager;
    /**
     * Zero-based index of the page to open, taken from the CURRENTPAGE extra. It is 0 when the
     * extra is absent.
     */
    private int currentPage;


    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * photoUrls is cast to Serializable, so the list passed in must be a serializable
     * implementation such as ArrayList or the cast throws ClassCastException.
     */
    public static void launch(Activity activity, List<String> photoUrls, int currentpage) {
        Intent intent = new Intent(activity, WorkPhotoViewActivity.class);
        intent.putExtra("PHOTOES", (Serializable) photoUrls);
        intent.putExtra("CURRENTPAGE", currentpage);

        ActivityNavigator.INSTANCE.startActivity(activity, intent);

    }

    @Override
    protected void initView() {
        photoUrls = (List<String>) getIntent().getSerializableExtra("PHOTOES");
        currentPage = getIntent().getIntExtra("CURRENTPAGE", 0);


        // Gap between pages of 15 dp converted to pixels by the screen density. At density 2.0
        // this is 30 px.
        mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Builds a new PhotoView for each page, adds it to the container and returns the view
            // itself as the page key. That is why isViewFromObject compares by identity and
            // destroyItem can cast the key back to View. Glide is given the application instance,
            // so the load is tied to the application lifecycle rather than this activity's.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(getViewContext());
                photoView.setZoomable(true);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ParentApplication.getInstance())
                        .load(photoUrls.get(position))
                        .error(R.mipmap.homework_default)
                        .placeholder(R.mipmap.homework_default)
                        .into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: page index 2 of 5 URLs shows 3/5.
                pointTips.setText((position + 1) + "/" + photoUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set directly because setCurrentItem on the page already current (such as 0) does not
        // call onPageSelected. For example, currentPage 0 with 4 photos shows 1/4.
        pointTips.setText((currentPage + 1) + "/" + photoUrls.size());
        // Called after the listener is attached, so a jump to a non-zero page also runs
        // onPageSelected.
        mPager.setCurrentItem(currentPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photoview;
    }

    /**
     * Supplies the presenter returned by createPresenter. It is built with no arguments.
     */
    protected HomeworkBasePresenter buildPresenter() {

        HomeworkBasePresenter presenter = new HomeworkBasePresenter();
        return presenter;
    }
}
