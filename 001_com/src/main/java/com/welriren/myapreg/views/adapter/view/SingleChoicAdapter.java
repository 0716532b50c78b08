/*
 * Backs a list in which one row is checked: getView inflates a text-and-checkbox row, shows each
 * item's text, and checks only the row whose position equals mSelectItem. setSelectItem,
 * refreshData, onItemClick and clear call notifyDataSetChanged whenever they change anything, so
 * the visible rows are redrawn. Taps change the selection only if the adapter is also registered
 * as the list's item click listener.
 */
package com.welriren.myapreg.views.adapter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welriren.myapreg.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoicAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener{
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts empty, so getCount is 0 before any data arrives. A list passed in is kept by
     * reference rather than copied, so clear() also empties the caller's list.
     */
    private List<T> mObjects = new ArrayList<>();
    private int mCheckBoxResourceID = 0;
    /**
     * Starts at 0, so the first row is checked by default, and getSelectItem returns 0 even when
     * the list is empty.
     */
    private int mSelectItem = 0;

    public SingleChoicAdapter(Context context,int checkBoxResourceID){
        init(context,checkBoxResourceID);
    }

    public SingleChoicAdapter(Context context, List<T> objects, int checkBoxResourceID) {
        init(context,checkBoxResourceID);
        if(objects != null){
            mObjects = objects;
        }
    }

    private void init(Context context,int checkBoxResourceID){
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCheckBoxResourceID = checkBoxResourceID;
    }

    public void refreshData(List<T> objects){
        if(null != objects){
            mObjects = objects;
            // New data drops the old selection and checks the first row; a null list changes
            // nothing.
            mSelectItem = 0;
            notifyDataSetChanged();
        }
    }

    public void setSelectItem(int position) {
        // Out-of-range positions are ignored: with 3 items, setSelectItem(3) keeps the old
        // selection.
        if(position >= 0 && position < mObjects.size()){
            mSelectItem = position;
            notifyDataSetChanged();
        }
    }

    public int getSelectItem(){
        return mSelectItem;
    }

    public void clear(){
        mObjects.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs follow positions and change when refreshData
        // swaps the list.
        return position;
    }

    public int getPosition(T item) {
        // indexOf compares with equals, so this returns the first matching position, or -1 when
        // the item is absent.
        return mObjects.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.choice_list_item_layout, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.textView);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
            //修改Checkbox图标
            if(mCheckBoxResourceID != 0){
                // A resource ID of 0 keeps the layout's own checkbox drawable. The custom drawable
                // is set only on first inflation, because recycled rows keep it.
                holder.mCheckBox.setButtonDrawable(mCheckBoxResourceID);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled row can still carry the checked state of the
        // position it showed before.
        holder.mCheckBox.setChecked((mSelectItem == position));
        T item = getItem(position);
        // Items that are not CharSequence are shown with toString(), so every item must be
        // non-null.
        if(item instanceof CharSequence){
            holder.mTextView.setText((CharSequence) item);
        }else{
            holder.mTextView.setText(item.toString());
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already checked does nothing, so a tap can never clear the
        // selection.
        if(position != mSelectItem){
            mSelectItem = position;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder{
        public CheckBox mCheckBox;
        public TextView mTextView;
    }
}
