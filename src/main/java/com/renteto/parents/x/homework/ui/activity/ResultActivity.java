/*
 * Shows the TImage list passed in the "images" extra as rows of two images, with an odd last image
 * alone in its own row.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jph.takephoto.model.TImage;
import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ResultActivity extends Activity {
    ArrayList<TImage> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_layout);
        images = (ArrayList<TImage>) getIntent().getSerializableExtra("images");
        showImages();

    }


    private void showImages(){
        LinearLayout llImages = (LinearLayout) findViewById(R.id.llImages);
        int size = images.size();
        // Pairs are placed while i < size - 1, stepping by two. Five images give rows (0,1) and
        // (2,3), and the check below adds image 4 alone. Four images give two full rows and
        // nothing more, and zero images give no rows.
        for(int i = 0; i < size-1; i+=2){
            View view = LayoutInflater.from(this).inflate(R.layout.image_show, null);
            ImageView img1 = (ImageView) view.findViewById(R.id.imgShow1);
            ImageView img2 = (ImageView) view.findViewById(R.id.imgShow2);
            Glide.with(this).load(new File(images.get(i).getPath())).into(img1);
            Glide.with(this).load(new File(images.get(i+1).getPath())).into(img2);
            llImages.addView(view);
        }
        if(images.size()%2 == 1){
            View view = LayoutInflater.from(this).inflate(R.layout.image_show,null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgShow1);
            Glide.with(this).load(new File(images.get(images.size()-1).getPath())).into(imageView);
            llImages.addView(view);
        }
    }
}
