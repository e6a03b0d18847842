// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): the screen that picks images. It
// lists the device's images from MediaStore in a grid and hands the picked ones back; no camera cell,
// no crop step.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.feng.mylovelookbaby.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Single mode (ImagePicker.setMultiMode(false)): a tap on an image returns it at once. Multi mode: taps
 * check and uncheck images, at most ImagePicker's select limit, and "完成" returns them in the order
 * they were checked. The result is RESULT_CODE_ITEMS (1004) with an ArrayList of ImageItem under
 * EXTRA_RESULT_ITEMS; leaving by "返回" or Back gives RESULT_CANCELED and no data.
 */
public class ImageGridActivity extends Activity {
    private static final String TAG = "ImageGridActivity";

    private final ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * This screen's own list, empty on each start; the library keeps the selection in ImagePicker
     * across screens until cleared.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ImagePicker imagePicker;
    private TextView doneBtn;
    private GridAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_grid);
        imagePicker = ImagePicker.getInstance();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        findViewById(R.id.imagepicker_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneBtn = (TextView) findViewById(R.id.imagepicker_done_btn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedImages.isEmpty()) {
                    returnResult();
                }
            }
        });
        doneBtn.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        updateDoneButton();

        GridView grid = (GridView) findViewById(R.id.imagepicker_grid);
        grid.setEmptyView(findViewById(R.id.imagepicker_empty_tv));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(position);
            }
        });

        // MediaStore is read off the main thread; the grid fills when the list arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> found = queryImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, TAG).start();
    }

    /**
     * The device's images, newest first; entries whose file is gone are left out.
     */
    private List<ImageItem> queryImages() {
        List<ImageItem> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No storage permission is requested here, unlike the library's grid screen; if the
            // query throws, it is logged and the grid stays empty.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        list.add(new ImageItem(path));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "queryImages()" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    private void onImageClick(int position) {
        ImageItem item = images.get(position);
        if (!imagePicker.isMultiMode()) {
            selectedImages.clear();
            selectedImages.add(item);
            returnResult();
            return;
        }
        int index = indexOfSelected(item.path);
        if (index >= 0) {
            selectedImages.remove(index);
        } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedImages.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDoneButton() {
        int count = selectedImages.size();
        doneBtn.setEnabled(count > 0);
        doneBtn.setText(count > 0 ? "完成(" + count + "/" + imagePicker.getSelectLimit() + ")" : "完成");
    }

    private void returnResult() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selectedImages));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageGridActivity.this)
                        .inflate(R.layout.imagepicker_grid_item, parent, false);
            }
            ImageItem item = images.get(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imagepicker_item_image);
            imageView.getLayoutParams().height = cellSize;
            CheckBox check = (CheckBox) convertView.findViewById(R.id.imagepicker_item_check);
            check.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            check.setChecked(indexOfSelected(item.path) >= 0);
            ImageLoader loader = imagePicker.getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, item.path, imageView, cellSize, cellSize);
            }
            return convertView;
        }
    }
}
