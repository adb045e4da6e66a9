/*
 * Grid picker whose limit also counts earlier picks. ImageSelection.selectedNames holds the
 * pictures from earlier visits and pickedPaths holds this visit's, and their sum may not pass
 * MAX_COUNT. initData fills imagePaths once through loadImagePaths. The shared ImageGridAdapter
 * draws check marks from pickedPaths, and togglePick updates the list, the grid and the done
 * counter together. Picks stay local until the done button copies them out, skipping any path
 * already there.
 */
package com.solranex.etrip.photo.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solranex.etrip.ImageSelection;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Picks up to nine pictures from the device (with those already picked). "完成" appends the picked
 * paths to ImageSelection.selectedNames, which the posting screens read on resume.
 */
public class ChooseMutipleActivity extends BaseActivity {

    /**
     * Upper bound on selectedNames plus pickedPaths, also passed into the limit toast and the
     * counter strings.
     */
    static final int MAX_COUNT = 9;

    private GridView imageGrid;
    private TextView doneText;
    /**
     * Every device picture shown in the grid, in loadImagePaths order. Grid positions index
     * straight into this list.
     */
    final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Paths picked on this visit, in tap order. The adapter holds this same list object and reads
     * it for the check marks.
     */
    final ArrayList<String> pickedPaths = new ArrayList<>();
    private ImageGridAdapter gridAdapter;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_choose_mutiple);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pick_photo_title);
        setSupportActionBar(toolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(toolbar);
        imageGrid = (GridView) findViewById(R.id.gv_pick_images);
        doneText = (TextView) findViewById(R.id.tv_pick_done);
    }

    @Override
    protected void initData() {
        imagePaths.addAll(loadImagePaths(this));
        gridAdapter = new ImageGridAdapter(this, imagePaths, pickedPaths);
        imageGrid.setAdapter(gridAdapter);
        // Shows the count before any tap, and that count already includes pictures picked on
        // earlier visits.
        showCount();
    }

    @Override
    protected void initClick() {
        doneText.setOnClickListener(this);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                togglePick(imagePaths.get(position));
            }
        });
    }

    /**
     * A tap on a picked picture always unpicks it, even at the limit. A new pick is refused with a
     * toast once the total reaches MAX_COUNT: 6 earlier plus 3 here makes 9, so a tenth is
     * blocked. A refused tap returns early and redraws nothing.
     */
    void togglePick(String path) {
        if (pickedPaths.contains(path)) {
            pickedPaths.remove(path);
        } else if (ImageSelection.selectedNames.size() + pickedPaths.size() >= MAX_COUNT) {
            Toast.makeText(this, getString(R.string.pick_photo_max, MAX_COUNT), Toast.LENGTH_SHORT).show();
            return;
        } else {
            pickedPaths.add(path);
        }
        // The adapter reads the same pickedPaths list, so notifying it is enough to redraw the
        // marks.
        gridAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        doneText.setText(getString(R.string.pick_photo_done, ImageSelection.selectedNames.size() + pickedPaths.size(), MAX_COUNT));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pick_done) {
            for (String path : pickedPaths) {
                // The contains check keeps selectedNames free of duplicates; new paths are
                // appended in tap order.
                if (!ImageSelection.selectedNames.contains(path)) {
                    ImageSelection.selectedNames.add(path);
                }
            }
            finish();
        }
    }

    /**
     * The device's pictures, newest first: from MediaStore, or when it lists none, the image files
     * in the public Pictures and DCIM folders.
     */
    static ArrayList<String> loadImagePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Asks MediaStore only for the file path column, newest first by DATE_ADDED. Rows with
            // a null path, or whose file no longer exists, are skipped.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media provider: fall back to the folders
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The folder scan runs only when MediaStore gave no usable path, including after a failed
        // query. It orders the files by modification time instead of by when they were added.
        if (paths.isEmpty()) {
            ArrayList<File> files = new ArrayList<>();
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a gives descending order, so newer files come first.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Walks a directory tree depth first, adding files whose lowercased extension is one of the
     * listed image types. A null directory, or one that listFiles cannot read, adds nothing.
     */
    private static void collectImages(File dir, ArrayList<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collectImages(child, out);
            } else if (Arrays.asList(".jpg", ".jpeg", ".png", ".webp", ".gif").contains(name.substring(Math.max(0, name.lastIndexOf('.'))))) {
                out.add(child);
            }
        }
    }

    /** Square cells showing the pictures; a picked one shows its check mark. */
    static class ImageGridAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<String> paths;
        /**
         * Null means single-pick mode, in which every cell's check mark is hidden.
         */
        private final ArrayList<String> picked;

        ImageGridAdapter(Context context, ArrayList<String> paths, ArrayList<String> picked) {
            this.context = context;
            this.paths = paths;
            this.picked = picked;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when the grid offers one, and looks up its child views
            // again on each call.
            View view = convertView != null ? convertView
                    : View.inflate(context, R.layout.item_choose_image, null);
            ImageView image = (ImageView) view.findViewById(R.id.iv_pick_image);
            ImageView check = (ImageView) view.findViewById(R.id.iv_pick_check);
            Glide.with(context).load(paths.get(position)).centerCrop().into(image);
            check.setVisibility(picked == null ? View.GONE : View.VISIBLE);
            if (picked != null) {
                // The mark is set from scratch on each call, so a recycled cell never keeps the
                // previous picture's state.
                check.setImageResource(picked.contains(paths.get(position)) ? R.drawable.pick_checked : R.drawable.pick_unchecked);
            }
            return view;
        }
    }
}
