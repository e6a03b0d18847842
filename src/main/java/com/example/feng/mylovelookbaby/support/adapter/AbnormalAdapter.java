/*
 * Shows a list of toggleable labels in a RecyclerView and reports which ones are selected. Tapping
 * a label flips its selected state and rebinds that row, which swaps its background and text
 * colour; a flag can turn this toggling off. getSelect reads the selection state straight from the
 * adapter data.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.tag.cloudtag.Label;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AbnormalAdapter extends BaseAdapter<Label> {

    @Override
    public BaseViewHolder<Label> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(  parent, viewType) ;
    }

    @Override
    public int getItemType(int position) {
        // Position 0 gets type 1 and every other row gets type 0, but initViewHolder builds the
        // same Holder and layout for both types.
        return   position == 0 ? 1 : 0;
    }


    /**
     * When false, taps leave labels unchanged, so the list becomes read-only while still
     * displayed.
     */
    boolean isSelectEnable = true;
    public void setSelectEnable(boolean selectEnable) {
        isSelectEnable = selectEnable;
    }

    /**
     * Collects the indices of selected labels as comma-separated text; for example, with labels 0
     * and 2 selected the loop builds "0,2," and the trailing comma is then removed, giving "0,2".
     * If nothing is selected the result is an empty string, and if an exception occurs it is
     * logged and whatever had been built so far is returned.
     */
    public String getSelect(){
        StringBuilder stringBuilder = new StringBuilder();
        int i =0;
        try {
            for (i = 0; i< getData().size(); i++){
                if(getData().get(i).isSelect()){
                    stringBuilder.append(i+",");
                }
            }
            if(stringBuilder.length()>0){

                stringBuilder  = stringBuilder.deleteCharAt(stringBuilder.length()-1);
            }
        }catch (Exception e){

            LogUtil.e("AbnormalAdapter.java", "getSelect(行数：64)-->>[]"+e);
        }
        return ""+stringBuilder;
    }

    class Holder extends BaseViewHolder<Label>{


        public Holder( ViewGroup parent, int viewType) {
            super( parent, R.layout.view_label);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(final Label data, final int position) {
            try {

                ((TextView)itemView).setText(MyCommonUtil.getTextString(data.getName()));
                // Both the background and the text colour follow isSelect, so any change to the
                // flag needs a rebind before it shows.
                itemView.setBackgroundResource(data.isSelect() ? R.drawable.selector_yellow : R.drawable.selector_white);
                ((TextView)itemView).setTextColor(data.isSelect() ? getContext().getResources().getColor(R.color.yellow) : getContext().getResources().getColor(R.color.text_hint));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(isSelectEnable){
                            data.setIsSelect(!data.isSelect());
                            // Rebinding this row reapplies the colours to match the flipped state.
                            notifyItemChanged(position);
                        }

                    }
                });
            }catch (Exception e){

                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]"+e);
            }
        }
    }
}
