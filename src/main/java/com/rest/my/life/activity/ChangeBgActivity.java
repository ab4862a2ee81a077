package com.rest.my.life.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.rest.my.life.R;
import com.rest.my.life.utils.ScreenUtils;
import com.rest.my.life.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Picks the background: one of the images bundled under assets/bg, or a photo from the system
 * picker, copied into the app's files. Saves "bg" and "is_photo", answers RESULT_OK and closes.
 */
public class ChangeBgActivity extends AppCompatActivity {
    private static final String BG_ASSETS = "bg";

    private SpUtils spUtils;
    private final ActivityResultLauncher<String> photoLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bg);
        spUtils = new SpUtils(this, "MyLife");
        LinearLayout bgList = findViewById(R.id.layout_bg_list);
        try {
            for (String name : getAssets().list(BG_ASSETS)) {
                String path = BG_ASSETS + "/" + name;
                ImageView image = new ImageView(this);
                image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 160)));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load("file:///android_asset/" + path).into(image);
                image.setOnClickListener(v -> choose(path, false));
                bgList.addView(image);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        findViewById(R.id.btn_photo).setOnClickListener(v -> photoLauncher.launch("image/*"));
    }

    private void onPhotoPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // A new name each time, so no cached image of an earlier photo is shown.
        File photo = new File(getFilesDir(), "bg_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Files.copy(in, photo.toPath());
        } catch (IOException e) {
            Toast.makeText(this, "无法读取照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spUtils.getBoolean("is_photo", false)) {
            new File(spUtils.getString("bg", "")).delete();
        }
        choose(photo.getAbsolutePath(), true);
    }

    private void choose(String path, boolean isPhoto) {
        spUtils.putString("bg", path);
        spUtils.putBoolean("is_photo", isPhoto);
        setResult(RESULT_OK);
        finish();
    }
}
