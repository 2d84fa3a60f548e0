package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

/**
 * One pager page showing an image with a caption; setResources must run before the view is
 * created, and its values are kept in the arguments for a recreated page.
 */
public class ImageAndTextFragment extends Fragment {

  private ViewPager parentPager;
  private String text;
  private String image;
  private String link;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup vg = (ViewGroup)inflater.inflate(R.layout.frag_imageandtext, container, false);
    // A page the system recreated gets its values back from the arguments, and its pager is the
    // container.
    if (image == null && getArguments() != null)
      setResources(getArguments().getString("image"), getArguments().getString("link"), getArguments().getString("text"), container instanceof ViewPager ? (ViewPager) container : null);

    ImageView it_img = vg.findViewById(R.id.it_image);
    TextView it_text = vg.findViewById(R.id.it_text);

    Glide.with(this).asBitmap().load(image)
        .listener(new RequestListener<Bitmap>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
          }

          @Override
          public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // resize the parent pager to fit the loaded image plus the caption
            if (parentPager != null)
              parentPager.getLayoutParams().height = resource.getHeight()+(int)Common.convertDpToPixel(35, getContext());
            // Returning false lets Glide still place the bitmap in the image view.
            return false;
          }
        }).into(it_img);

    it_img.setOnClickListener( (v) -> {
      // Opens the link with the application context, so the page needs to still be attached to an
      // activity when tapped.
      Common.openInternet(link, getActivity().getApplicationContext());
    });

    it_text.setText(text);
    return vg;
  }

  public void setResources(String image, String link, String text, ViewPager parentPager){
    this.image = image;
    this.link = link;
    this.text = text;
    this.parentPager = parentPager;
    Bundle args = new Bundle();
    args.putString("image", image);
    args.putString("link", link);
    args.putString("text", text);
    setArguments(args);
  }

}
