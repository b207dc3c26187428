/*
 * Stand-in for qzy.knowledge.com.photopicker.PreviewActivity of the photo picker library the app used
 * (private, not served here): shows the given pictures full screen in a pager, starting at a position,
 * with "n/total" as the title.
 */
package qzy.knowledge.com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import qzy.knowledge.com.photopicker.entry.Image;

public class PreviewActivity extends Activity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    public static void start(Activity activity, ArrayList<Image> images, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<Image> images = (ArrayList<Image>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        final int count = images == null ? 0 : images.size();
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                image.setImageBitmap(BitmapFactory.decodeFile(images.get(position).getPath(), options));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitle((position + 1) + "/" + count);
            }
        });
        setContentView(pager);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        setTitle((position + 1) + "/" + count);
    }
}
