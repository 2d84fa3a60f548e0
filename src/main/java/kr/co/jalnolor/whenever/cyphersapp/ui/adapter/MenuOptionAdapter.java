/*
 * Backs a ListView menu built from MenuOption entries, which are either group titles or regular
 * options with a description. Callers chain the option's setters to attach an icon resource or
 * image URL, an optional tint, and click and long-click Runnables. getView binds each row,
 * enlarges group titles, and hides the separator line after group titles, before a group title and
 * on the last row. While offAnimation is false it also staggers a slide-in animation of 30 ms per
 * row index.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.jalnolor.whenever.cyphersapp.R;
import kr.co.jalnolor.whenever.cyphersapp.utils.Common;

public class MenuOptionAdapter extends BaseAdapter {

    private FragmentActivity activity;
    private ArrayList<MenuOption> menuOptions;
    /**
     * When false, every bound row is hidden and then animated in after a delay.
     */
    private boolean offAnimation;

    /**
     * 메뉴아이템 정보.
     */
    public static class MenuOption {
        /**
         * The image URL takes precedence over iconDrawable when both are set.
         */
        public String title;
        String desc;
        String imgLink; //URL

        Runnable onClick;
        Runnable onLongClick;

        private int iconDrawable; //resource 주소를 받음.
        /**
         * A value of 0 means no color filter is applied.
         */
        public int tint = 0; //0이면 tint를 설정 안함.
        boolean isGrouper = false; //그룹 타이틀인가?

        /**
         * A title-only option becomes a group header with an empty description.
         */
        public MenuOption(String title) {
            this.title = title;
            desc = "";
            isGrouper = true;
        }

        /**
         * A regular option. getView hides the description view when desc is empty.
         */
        public MenuOption(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        /**
         * Each setter returns this so options can be built in a single chain.
         */
        public MenuOption setImage(int drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        public MenuOption setImage(String imageURL) {
            this.imgLink = imageURL;
            return this;
        }

        public MenuOption setTint(int tint) {
            this.tint = tint;
            return this;
        }

        public MenuOption setOnClickListener(Runnable listener) {
            onClick = listener;
            return this;
        }

        public MenuOption setOnLongClickListener(Runnable onLongClick) {
            this.onLongClick = onLongClick;
            return this;
        }

    }

    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    public MenuOptionAdapter(ArrayList<MenuOption> options, FragmentActivity activity) {
        menuOptions = options;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return menuOptions.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the option's title, not the MenuOption itself.
        return menuOptions.get(position).title;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A background thread sleeps for the delay, then starts the animation on the UI thread and
     * makes the view visible.
     */
    private void setAnimation(View viewToAnimate, long delay) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
        new Thread(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // This runs from finally, so an interrupted sleep still starts the animation, just
                // earlier.
                activity.runOnUiThread(() -> {
                    viewToAnimate.startAnimation(animation);
                    viewToAnimate.setVisibility(View.VISIBLE);
                });
            }
        }).start();

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused, so icon visibility, the description, the click handler and the
        // border are reset below.
        if(view == null)
            view = activity.getLayoutInflater().inflate(R.layout.list_menu, viewGroup, false);

        MenuOption option = menuOptions.get(i);

        ImageView icon = view.findViewById(R.id.optionList_icon);
        // A recycled row may have hidden its icon.
        icon.setVisibility(View.VISIBLE);
        // A URL image loads through Glide. With no URL and a resource id of 0, the icon is removed
        // from the layout.
        if(option.imgLink != null) {
            Glide.with(activity).asBitmap().load(option.imgLink).into(icon);
        } else {
            if(option.iconDrawable == 0) {
                icon.setVisibility(View.GONE);
            } else {
                // The tint applies only to drawable-resource icons, not to images loaded from a
                // URL.
                icon.setImageDrawable(activity.getResources().getDrawable(option.iconDrawable, null));
                if(option.tint != 0)
                    icon.setColorFilter(option.tint);
            }
        }

        TextView title = view.findViewById(R.id.optionList_title);
        title.setText(option.title);

        TextView desc = view.findViewById(R.id.optionList_desc);
        // An empty description is hidden entirely, and a non-empty one is shown again for recycled
        // rows.
        if(option.desc.equals(""))
            desc.setVisibility(View.GONE);
        else {
            desc.setVisibility(View.VISIBLE);
            desc.setText(option.desc);
        }

        ViewGroup wrapper = view.findViewById(R.id.optionList_Wrapper);
        // An option without a handler clears the one a recycled row may still hold.
        wrapper.setOnClickListener(option.onClick == null ? null : v -> option.onClick.run());
        if(option.onLongClick != null)
            wrapper.setOnLongClickListener(v -> {
                option.onLongClick.run();
                // Returning false leaves the long press unconsumed.
                return false;
            });

        // Group titles get an 8dp margin on each side of the icon, converted to pixels.
        if(option.isGrouper) { //그룹타이틀인 경우
            //아이콘 공백 만들기 & 글자크기 확대
            int m = (int) Common.convertDpToPixel(8f, activity);
            ((ViewGroup.MarginLayoutParams)icon.getLayoutParams())
                    .setMargins(m, 0, m, 0);
            icon.requestLayout();
            //desc없애기.
            desc.setVisibility(View.GONE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f); //제목 크게
            // Here the icon is made INVISIBLE rather than GONE, so its space is kept and the title
            // stays indented.
            if(option.iconDrawable == 0)
                icon.setVisibility(View.INVISIBLE);
        }

        // The border is reset to visible first, then hidden where the rules below require it.
        view.findViewById(R.id.optionList_border).setVisibility(View.VISIBLE);
        // With rows [Group, A, B, Group2, C], the border shows only under A. Group and Group2 are
        // titles, B precedes a title, and C is last.
        if(i != menuOptions.size()-1 && !option.isGrouper) { //마지막이거나 그룹타이틀인 경우가 아니고
            //다음 옵션이 그룹타이틀인 경우 보더를 숨긴다.
            if(i != menuOptions.size() && menuOptions.get(i + 1).isGrouper) {
                view.findViewById(R.id.optionList_border).setVisibility(View.GONE);
            }
        } else { //마지막이거나 그룹타이틀인 경우
            view.findViewById(R.id.optionList_border).setVisibility(View.GONE);
        }

        if(!offAnimation) {
            // Each row waits 30 ms per index, so row 5 starts its slide after 150 ms.
            setAnimation(wrapper, 30*i);
            // The row stays hidden from this bind until its delayed animation makes it visible.
            wrapper.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
