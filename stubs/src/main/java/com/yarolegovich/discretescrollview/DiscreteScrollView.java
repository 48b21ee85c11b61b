// Stand-in for the DiscreteScrollView library's view (served by no registry here): a plain
// RecyclerView, which does the work; the app only inflates it and sets its adapter.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
