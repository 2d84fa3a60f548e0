/*
 * Draws two bars side by side whose widths split the fragment's width in proportion to two values,
 * with a label and a colour for each bar. The three setters return the fragment so calls can be
 * chained. All three need the view from onCreateView to exist, and setCompareValues also needs it
 * laid out, since it reads the current width.
 */
package kr.co.jalnolor.whenever.cyphersapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.jalnolor.whenever.cyphersapp.R;

public class CompareValueFragment extends Fragment {
    
    @BindView(R.id.compareValue_represent)
    View representView;
    @BindView(R.id.compareValue_representText)
    TextView representTextView;
    @BindView(R.id.compareValue_secondary)
    View secondaryView;
    @BindView(R.id.compareValue_secondaryText)
    TextView secondaryTextView;

    public CompareValueFragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.frag_compare_value, container, false);
        ButterKnife.bind(this, rootView);
        
        return rootView;
    }

    public CompareValueFragment setCompareValues(int A, int B){
        // When both values are zero each one becomes one, which gives an even split instead of a
        // 0/0 ratio.
        int a = (A == 0 && B == 0) ? 1 : A;
        int b = (A == 0 && B == 0) ? 1 : B;

        int width = getView().getWidth();
        float ratio = (float)a / ((float)a + (float)b);

        ViewGroup.LayoutParams repLP = representView.getLayoutParams();
        ViewGroup.LayoutParams secLP = secondaryView.getLayoutParams();

        // Both widths are truncated, so together they can come to one pixel less than the view.
        // For example, width 100 with values 1 and 2 gives a ratio of 0.333 and widths of 33 and
        // 66.
        repLP.width = (int)((float)width * ratio);
        secLP.width = (int)((float)width * (1 - ratio)) ;

        representView.requestLayout();
        secondaryView.requestLayout();

        return this;
    }

    public CompareValueFragment setCompareTexts(String representText, String secondaryText){
        representTextView.setText(representText);
        secondaryTextView.setText(secondaryText);

        return this;
    }

    public CompareValueFragment setCompareColors(int repColorId, int secColorId){
        representView.setBackgroundColor(getResources().getColor(repColorId));
        secondaryView.setBackgroundColor(getResources().getColor(secColorId));

        return this;
    }
}
