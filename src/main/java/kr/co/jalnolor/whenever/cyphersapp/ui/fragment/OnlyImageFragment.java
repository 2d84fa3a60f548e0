/*
 * A pager page that loads an event image as a bitmap, stretches the enclosing ViewPager to the
 * bitmap's height, and opens the event link in a viewer on tap. event and parentPager are plain
 * fields set by setResources, which also writes the two URLs into the arguments. onCreateView
 * reads the fields, and rebuilds them from the arguments when they were lost.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.http.cyphers.beans.Event;

/**
 * Pager page showing one event image; setResources must be called before the view is created,
 * and the event's links are kept in the arguments for a recreated page.
 */
public class OnlyImageFragment extends Fragment {
    /**
     * Held in memory only; just its image and link URLs survive recreation through the arguments,
     * since the rebuilt Event gets null for its third value.
     */
    private Event event;
    private ViewPager parentPager;

    public OnlyImageFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.frag_onlyimage, container, false);
        // A page the system recreated gets its event back from the arguments, and its pager is
        // the container.
        if (event == null && getArguments() != null)
            setResources(new Event(getArguments().getString("imageUrl"), getArguments().getString("linkUrl"), null), container instanceof ViewPager ? (ViewPager) container : null);
        ImageView image = view.findViewById(R.id.oimage_image);
        Glide.with(this).asBitmap().load(event.imageUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                Toast.makeText(getContext(), "이미지 로딩 실패", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                // The pager is resized to the bitmap's height in pixels, e.g. a 1080×600 image
                // makes it 600 tall, and requestLayout applies it. Returning false from both
                // callbacks lets Glide go on to set the bitmap, or handle the failure, on the
                // ImageView as usual.
                parentPager.getLayoutParams().height = resource.getHeight();
                parentPager.requestLayout();
                return false;
            }
        }).into(image);
        image.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The tap hands linkUrl to whatever app handles ACTION_VIEW for it.
            intent.setData(Uri.parse(event.linkUrl));
            startActivity(intent);
        });
        return view;
    }

    public void setResources(Event event, ViewPager parentPager) {
        this.event = event;
        this.parentPager = parentPager;
        Bundle args = new Bundle();
        args.putString("imageUrl", event.imageUrl);
        args.putString("linkUrl", event.linkUrl);
        setArguments(args);
    }
}
