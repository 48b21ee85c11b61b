/*
 * Spinner adapter that shows each CityModel's city name in both the closed spinner and its
 * dropdown. Both view callbacks go through one method that inflates single_spinnerlist and fills
 * its text view. The element type named to ArrayAdapter is String, but the raw list passed in
 * holds CityModel objects.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.symera.extraclass.Model.CityModel;
import com.symera.extraclass.R;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<String> {
    private final Context mContext;
    private final List<CityModel> categoryListModelArrayList;
    private final LayoutInflater mInflater;
    private final int mResource;

    public CustomArrayAdapter(final Context context, final int resource, final List categoryListModelArrayList) {
        // The raw List goes to both super and the field, so ArrayAdapter's count and this
        // adapter's lookups index the same list.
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
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(final int position, final View convertView, final ViewGroup parent) {
        // Inflates a new view on each call and ignores both convertView and mResource, so the
        // layout id passed to the constructor never shapes the rows.
        final View view = mInflater.inflate(R.layout.single_spinnerlist, parent, false);
        TextView tv_catName = view.findViewById(R.id.tv_catname);
        tv_catName.setText(categoryListModelArrayList.get(position).getCity_name());
        return view;
    }
}
