/*
 * Shows a list of Label names as colored CardView tags inflated from item_tag, each reporting its
 * list index on click. setTags rebuilds the children; positioning then happens inside onMeasure,
 * which measures all children and runs either the single-line pass, which stops at the first tag
 * that no longer fits and pins an ellipsis image at the right, or the multi-line pass, which wraps
 * rows. Both passes call layout on the children themselves and return the height to measure to, so
 * onLayout has nothing left to do. Borders, click and single-line behavior come from the
 * TagCloudView styleable attributes.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.uilibrary.tag.cloudtag.Label;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends ViewGroup {
    private OnTagClickListener onTagClickListener;
    private static final String TAG = TagCloudView.class.getSimpleName();
    //最外层view的border
    private int mViewBorder ;
    //每个Tag之间的横向间隔
    private int mTagBorderHor ;
    //每个Tag之间的纵向间隔
    private int mTagBorderVer ;
    //是否可以点击Tag
    private boolean mCanTagClick ;
    //右图的id
    private int mRightImageResId ;
    //是否选择单行显示
    private boolean mSingleLine ;
    //单行模式下是否显示右图
    private boolean mShowRightImage ;
    //单行模式下是否显示尾部文字
    private boolean mShowEndText ;
    //单行模式下尾部文字的String
    private String endTextString ;
    //字体大小
    private float mTagSize ;
    //字体颜色
    private int mTagColor ;
    private static final String DEFAULT_END_TEXT_STRING = " … ";
    private static final int DEFAULT_TEXT_SIZE = 15;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private static final int DEFAULT_VIEW_BORDER = 20;
    private static final int DEFAULT_TEXT_BORDER_HORIZONTAL = 20;
    private static final int DEFAULT_TEXT_BORDER_VERTICAL = 15;
    private static final boolean DEFAULT_SINGLE_LINE = true;
    private static final boolean DEFAULT_SHOW_RIGHT_IMAGE = true;
    private static final boolean DEFAULT_SHOW_END_TEXT = true;
    private static final int DEFAULT_RIGHT_IMAGE = R.drawable.ic_ellipsis;
    private static final boolean DEFAULT_CAN_TAG_CLICK = true;
    private ImageView imageView = null;
    private TextView endText = null;
    private int imageWidth;
    private int imageHeight;
    private int sizeWidth;
    private int sizeHeight;
    private LayoutInflater mInflater;
    /**
     * Marks tag cards so the passes can tell them from the image, which has no tag; the == test
     * below holds because setTags stores this same Integer object.
     */
    private static final Integer TYPE_TEXT_NORMAL = 1;
    /**
     * Holds the cards added by setTags, which clears and refills it; setTextViewList swaps in the
     * list that the next setTags will clear.
     */
    List<CardView> textViewList=new ArrayList<>();
    public List<CardView> getTextViewList() {
        return textViewList;
    }

    public void setTextViewList(List<CardView> textViewList) {
        this.textViewList = textViewList;
    }

    public TagCloudView(Context context) {
        this(context, null);
        this.context=context;
    }
    String[] color;
    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }
  Context context;
    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
         // Colors are cycled by getColorPosition, so this array must be non-empty and each entry
         // must be accepted by Color.parseColor.
         color = context.getResources().getStringArray(R.array.ColorString);
        mInflater=LayoutInflater.from(context);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCloudView, defStyleAttr, defStyleAttr);
        mTagSize=ta.getInteger(R.styleable.TagCloudView_tcvTextSize, DEFAULT_TEXT_SIZE);
        mTagColor=ta.getColor(R.styleable.TagCloudView_tcvTextColor, DEFAULT_TEXT_COLOR);
        // The defaults are passed straight to getDimensionPixelSize, so they are raw pixels, e.g.
        // a 20 px outer border.
        mViewBorder=ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvViewBorder, DEFAULT_VIEW_BORDER);
        mTagBorderHor=ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvTextBorderHorizontal, DEFAULT_TEXT_BORDER_HORIZONTAL);
        mTagBorderVer=ta.getDimensionPixelSize(R.styleable.TagCloudView_tcvTextBorderVertical, DEFAULT_TEXT_BORDER_VERTICAL);
        mCanTagClick=ta.getBoolean(R.styleable.TagCloudView_tcvCanTagClick, DEFAULT_CAN_TAG_CLICK);
        mRightImageResId=ta.getResourceId(R.styleable.TagCloudView_tcvImageSrc, DEFAULT_RIGHT_IMAGE);
        mSingleLine=ta.getBoolean(R.styleable.TagCloudView_tcvSingleLine, DEFAULT_SINGLE_LINE);
        mShowRightImage=ta.getBoolean(R.styleable.TagCloudView_tcvShowImage, DEFAULT_SHOW_RIGHT_IMAGE);
        mShowEndText=ta.getBoolean(R.styleable.TagCloudView_tcvShowEndText, DEFAULT_SHOW_END_TEXT);
        endTextString=ta.getString(R.styleable.TagCloudView_tcvEndText);
        ta.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With clicks off in single-line mode every touch is taken here, so tag cards never see a
        // click.
        if(!mCanTagClick&&mSingleLine)
            return true;
        else if(super.onInterceptTouchEvent(ev)){
            return true;
        }
        else
            return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    private int endTextWidth=0;
    private int endTextHeight=0;
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeModeWidth=MeasureSpec.getMode(widthMeasureSpec);
        int sizeModeHeight=MeasureSpec.getMode(heightMeasureSpec);
        sizeWidth=MeasureSpec.getSize(widthMeasureSpec);
        sizeHeight=MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        initSingleLineView(widthMeasureSpec, heightMeasureSpec);
        int totalWidth=0;
        // With no children either pass returns mTagBorderVer + mViewBorder, 35 px with the
        // defaults.
        int totalHeight=mTagBorderVer;
        if(mSingleLine)
            totalHeight=getSingleTotalHeight(totalWidth, totalHeight);
        else{
            totalHeight=getMultiTotalHeight(totalWidth, totalHeight);
        }
        setMeasuredDimension(sizeWidth, sizeModeHeight==MeasureSpec.EXACTLY?sizeHeight:totalHeight);
    }
    private void initSingleLineView(int widthMeasureSpec, int heightMeasureSpec) {
        if(mSingleLine&&mShowRightImage){
            if(imageView==null){
                imageView = new ImageView(getContext());
                imageView.setImageResource(mRightImageResId);
                imageView.setLayoutParams(new LayoutParams(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            measureChild(imageView, widthMeasureSpec, heightMeasureSpec);
            imageWidth=imageView.getMeasuredWidth();
            imageHeight=imageView.getMeasuredHeight();
            // setTags removes every view, including this image, so it is re-added here and then
            // sits after the new tags as the last child.
            if(imageView.getParent()==null){
                addView(imageView);
            }
        }
    }

    /**
     * Row height is the first child's height plus mViewBorder; taller later children do not change
     * it. Each tag's right edge sits at totalWidth + mTagBorderVer and its bottom on that line.
     */
    private int getSingleTotalHeight(int totalWidth, int totalHeight) {
        int viewWidth;
        int tagViewWidth;
        int tagViewHeight;
        totalWidth+=mViewBorder;
        int textTotalWidth=getTextTotalWidth();
        // When all tags fit beside the image the end text is dropped and no width is reserved for
        // it.
        if(textTotalWidth<sizeWidth-imageWidth){
            endText=null;
            endTextWidth=0;
        }
        for(int i=0;i<getChildCount();i++){
            View child=getChildAt(i);
            viewWidth=child.getMeasuredWidth();
            tagViewHeight=child.getMeasuredHeight();
            if(i==0){
                tagViewWidth=viewWidth;
                totalWidth+=tagViewWidth;
                totalHeight=tagViewHeight+mViewBorder;
            }else{
                tagViewWidth=viewWidth;
                totalWidth+=mTagBorderHor+tagViewWidth;
            }
            if(child.getTag()!=null&&child.getTag()==TYPE_TEXT_NORMAL){
                //放不下时停止排列后面的Tag
                if(totalWidth+mViewBorder+mTagBorderHor+mViewBorder+endTextWidth+imageWidth>=sizeWidth){
                    // Removes this tag again; with both borders 20, totalWidth returns to the
                    // previous tag's end, where the end text starts.
                    totalWidth-=(mViewBorder+viewWidth);
                    break;
                }
                child.layout(totalWidth-viewWidth+mTagBorderVer	, totalHeight-tagViewHeight, totalWidth+mTagBorderVer, totalHeight);
            }
        }
        if(endText!=null){
            endText.layout(totalWidth+mTagBorderVer+mViewBorder	, totalHeight-endTextHeight, totalWidth+mTagBorderVer+mViewBorder+endTextWidth, totalHeight);
        }
        totalHeight+=mViewBorder;
        if(imageView!=null){
            // Centered vertically: totalHeight 80 and image height 30 give top 25, inset
            // mViewBorder from the right edge.
            imageView.layout(sizeWidth-imageWidth-mViewBorder	, (totalHeight-imageHeight)/2, sizeWidth-mViewBorder, (totalHeight-imageHeight)/2+imageHeight);
        }
        return totalHeight;
    }

    /**
     * Each tag adds mViewBorder plus its width; when that end plus mTagBorderHor + mViewBorder
     * passes the width, the tag starts a new row at mViewBorder and the height grows by its own
     * height + mTagBorderVer. Example, width 300, borders 20, tags 100 wide: the first two land at
     * 40–140 and 160–260, the third wraps to 40–140. A first tag wider than the view also moves
     * down, leaving the first row empty.
     */
    private int getMultiTotalHeight(int totalWidth, int totalHeight) {
        int viewWidth;
        int tagViewWidth;
        int tagViewHeight;
        for(int i=0;i<getChildCount();i++){
            View child=getChildAt(i);
            viewWidth=child.getMeasuredWidth();
            tagViewHeight=child.getMeasuredHeight();
            tagViewWidth=viewWidth;
            totalWidth+=mViewBorder+tagViewWidth;
            if(i==0)
                totalHeight=tagViewHeight+mViewBorder;
            //超出宽度时换行
            if(totalWidth+mTagBorderHor+mViewBorder>sizeWidth){
                totalWidth=mViewBorder;
                totalHeight+=tagViewHeight+mTagBorderVer;
                child.layout(totalWidth+mTagBorderHor, totalHeight-tagViewHeight, totalWidth+tagViewWidth+mTagBorderHor, totalHeight);
                totalWidth+=tagViewWidth;
            }else{
                child.layout(totalWidth-tagViewWidth+mTagBorderHor, totalHeight-tagViewHeight, totalWidth+mTagBorderHor, totalHeight);
            }
        }
        totalHeight+=mViewBorder;
        return totalHeight;
    }
    /**
     * Sums mViewBorder + width over tag cards only, then adds 2 × mTagBorderHor; two 100 px tags
     * with defaults give 2 × 120 + 40 = 280. Zero with no children.
     */
    private int getTextTotalWidth(){
        int textTotalWidth=0;
        if(getChildCount()==0){
            textTotalWidth=0;
        }else{
            int i,viewWidth;
            int totalWidth=0;
            for(i=0;i<getChildCount();i++){
                View child=getChildAt(i);
                if(child.getTag()!=null&&((Integer)child.getTag()).intValue()==TYPE_TEXT_NORMAL){
                    viewWidth=child.getMeasuredWidth();
                    totalWidth+=mViewBorder+viewWidth;
                }
            }
            textTotalWidth=totalWidth+mTagBorderHor*2;
        }
        return textTotalWidth;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }
    private List<Label> tags;
    /**
     * Replaces all children, including the ellipsis image, and empties textViewList; a null or
     * empty list leaves the view empty. A tag that fails to inflate is logged and skipped, while
     * the others keep their list index for color and click.
     */
    public void setTags(List<Label> tagList){
        tags = tagList;
        removeAllViews();
        textViewList.clear();
        if(MyCommonUtil.isEmpty(tagList)){
            return;
        }
        if(tags!=null&&tags.size()>0){
            for ( int i = 0; i < tags.size(); i++) {
                try {
                    // Inflated without a parent, so the layout params are set explicitly below.
                    final CardView tagView = (CardView) mInflater.inflate(R.layout.item_tag, null);
                    TextView textView =(TextView) tagView.findViewById(R.id.abnormal_name_tv);
                    tagView.setTag(System.currentTimeMillis()+"tag");
                    // Replaces the string tag set just before; the layout passes rely on this
                    // value.
                    tagView.setTag(TYPE_TEXT_NORMAL);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tagView.setLayoutParams(layoutParams);
                    tagView.setCardBackgroundColor( Color.parseColor(getColorPosition(i)));
                    textView.setText( tags.get(i).getName());

                    final int finalI = i;
                    tagView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onTagClickListener != null ){
                                onTagClickListener.onTagClick(finalI);
                            }
                        }
                    });
                    textViewList.add(tagView);
                    addView(tagView);
                } catch (Exception e) {
                    LogUtil.e("TagCloudView.java", "setTags(行数：337)-->>[tagList]"+e);
                }
            }
        }
     this.postInvalidate();
    }

    /**
     * Only sets the flag; it takes effect at the next measure pass.
     */
    public void singleLine(boolean singleLine){
       this.mSingleLine = singleLine;
    }


    /**
     * 得到颜色集合中的某一个值
     */
    private String getColorPosition(int position){
        // Example: with 5 colors, index 7 gets color[2].
        return color[position % color.length];
    }


    public void setOnTagClickListener(
            OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Receives the tag's index in the list given to setTags.
     */
    public interface OnTagClickListener {

        void onTagClick(int position);

    }

}
