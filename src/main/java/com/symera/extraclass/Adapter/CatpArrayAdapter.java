/*
 * Spinner adapter that shows each StandardModel's standard name. It uses the single_spinnerlist
 * layout for both the closed spinner and its drop-down rows. The list goes to the ArrayAdapter
 * superclass as a raw List, which gives the item count, and is kept here typed as StandardModel so
 * names can be read.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symera.extraclass.Model.StandardModel;
import com.symera.extraclass.R;

import java.util.List;

public class CatpArrayAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final List<StandardModel> categoryListModelArrayList;
    private final int mResource;
    private final LayoutInflater mInflater;

    /**
     * The list parameter is a raw List, so the compiler accepts any element type. Each element
     * must still be a StandardModel for createItemView to work.
     */
    public CatpArrayAdapter(Context context, int resource, List categoryListModelArrayList) {
        super(context, resource, categoryListModelArrayList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        this.categoryListModelArrayList = categoryListModelArrayList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.single_spinnerlist, parent, false);

        TextView lblName = view.findViewById(R.id.tv_catname);
        // Reading the element as a StandardModel casts it. A list holding any other type fails
        // here with a ClassCastException.
        lblName.setText(categoryListModelArrayList.get(position).getStandard_name());
        return view;
    }
}
