/*
 * A full-screen image pager that is launched with a serializable list of ImageInfo and a starting
 * index. onCreate reads both extras and builds a ViewPager whose adapter creates one ImageView per
 * page on demand. A page-change listener keeps the index label in step. Each page loads the big
 * image with the thumbnail shown in the meantime, and destroyItem clears the page's Glide request
 * before removing its view.
 */
package com.example.uilibrary.ninergridview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.uilibrary.R;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the images in the extra IMAGE_INFO, starting at CURRENT_ITEM, with "n/total"
 * below. A tap on an image closes the preview.
 */
public class ImagePreviewActivity extends Activity {
    /**
     * Intent extra key for the List<ImageInfo> to show; the list must be Serializable, such as an
     * ArrayList.
     */
    public static final String IMAGE_INFO = "IMAGE_INFO";
    /**
     * Intent extra key for the page to open at; it defaults to 0 when absent.
     */
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private TextView indexTv;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ninegrid_image_preview);
        // An unchecked cast. A missing extra gives null, which is handled below; an extra that is
        // not a List fails here with ClassCastException.
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        // With an empty list, getCount returns 0 and showIndex does nothing, so a missing extra
        // opens a pager with no pages.
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        int currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        indexTv = (TextView) findViewById(R.id.preview_index_tv);
        ViewPager viewPager = (ViewPager) findViewById(R.id.preview_view_pager);
        viewPager.setAdapter(new ImagePageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an out-of-range index to the existing pages, and passing false jumps to
        // the page without scrolling.
        viewPager.setCurrentItem(currentItem, false);
        // Reads the position back after clamping and sets the label directly, instead of relying
        // on the listener for the first page.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // With no images the label keeps its layout text. Positions are 0-based, so position 2 of
        // 5 shows 3/5.
        if (!imageInfo.isEmpty()) {
            indexTv.setText((position + 1) + "/" + imageInfo.size());
        }
    }

    private void finishPreview() {
        finish();
        // Called after finish so that the preview closes without an animation, matching how
        // NineGridViewClickAdapter opens it.
        overridePendingTransition(0, 0);
    }

    private class ImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageInfo.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object that instantiateItem returns as a page's key is the ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishPreview();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageInfo info = imageInfo.get(position);
            // Wraps the Glide calls so that a failing load is only logged and the empty page is
            // still returned.
            try {
                // The grid's small image shows until the big one has loaded.
                Glide.with(ImagePreviewActivity.this)
                        .load(info.getBigImageUrl())
                        .thumbnail(Glide.with(ImagePreviewActivity.this).load(info.getThumbnailUrl()))
                        .error(R.color.gray)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } catch (Exception e) {
                LogUtil.e("ImagePreviewActivity.java", "instantiateItem(...)" + e);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Cancels the page's pending load and releases its bitmap before the view leaves the
            // pager.
            Glide.clear(view);
            container.removeView(view);
        }
    }
}
