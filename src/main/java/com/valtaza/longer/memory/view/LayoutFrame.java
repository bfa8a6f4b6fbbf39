/*
 * Sizes children from a JSON spec stored in each child's content description, then runs the normal
 * FrameLayout measure. The spec's "base" picks the display width or height in pixels. Each listed
 * value is a fraction multiplied by that base to set size, margins and minimum size, plus text
 * size and max width for TextViews.
 */
package com.valtaza.longer.memory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutFrame extends FrameLayout {

	/**
	 * Filled from the default display on first use and reused afterwards, so display changes are
	 * not read again.
	 */
	private DisplayMetrics displayMetrics;
	
	private DisplayMetrics getDisplayMetrics() {
		if(displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		}
		return displayMetrics;
	}
	
	public LayoutFrame(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public LayoutFrame(Context context) {
		super(context);
	}

	/**
	 * Every value is scaled by the same base, height included: with a width base of 720 pixels,
	 * height 0.25 gives 180 pixels. The child's params must be FrameLayout.LayoutParams, and
	 * textSize or maxW need a TextView. The int casts truncate toward zero.
	 */
	private static void applyJsonLayout(View view, JSONObject jsonObject, int width) throws JSONException {
		FrameLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
		
		if (jsonObject.has("width"))
			layoutParams.width = (int) (jsonObject.getDouble("width") * width);
		if (jsonObject.has("height"))
			layoutParams.height = (int) (jsonObject.getDouble("height") * width);
		if (jsonObject.has("left"))
			layoutParams.leftMargin = (int) (jsonObject.getDouble("left") * width);
		if (jsonObject.has("right"))
			layoutParams.rightMargin = (int) (jsonObject.getDouble("right") * width);
		if (jsonObject.has("top"))
			layoutParams.topMargin = (int) (jsonObject.getDouble("top") * width);
		if (jsonObject.has("bottom"))
			layoutParams.bottomMargin = (int) (jsonObject.getDouble("bottom") * width);
		if (jsonObject.has("minWidth"))
			view.setMinimumWidth((int) (jsonObject.getDouble("minWidth") * width));
		if (jsonObject.has("minHeight"))
			view.setMinimumHeight((int) (jsonObject.getDouble("minHeight") * width));
		
		if (jsonObject.has("textSize"))
			((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (jsonObject.getDouble("textSize") * width));
		
		if (jsonObject.has("maxW"))
			((TextView)view).setMaxWidth((int) (jsonObject.getDouble("maxW") * width));
		
		view.setLayoutParams(layoutParams);
		return;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// Falls back to 480 by 800 when the display reports zero.
		int widthBase=getDisplayMetrics().widthPixels > 0 ? getDisplayMetrics().widthPixels : 480;
		int heightBase=getDisplayMetrics().heightPixels > 0 ? getDisplayMetrics().heightPixels : 800;
		
		for (int i = 0; i < getChildCount(); ++i) {
			View view = getChildAt(i);
			String jsonSetting = null;
			try {
				jsonSetting = (String)view.getContentDescription();
				if(jsonSetting != null) {
					JSONObject jsonObject = new JSONObject(jsonSetting);
					// A spec without base, or with any base other than width or height, changes
					// nothing.
					if (jsonObject.has("base")) {
						if(jsonObject.getString("base").equals("width")){
							applyJsonLayout(view, jsonObject, widthBase);
						}else if(jsonObject.getString("base").equals("height")){
							applyJsonLayout(view, jsonObject, heightBase);
						}
					}
				}
				
			} catch (JSONException e) {
				// A malformed spec or a non-numeric value skips only this child. Fields set before
				// the failing key stay applied.
				e.printStackTrace();
				continue;
			}
		}
		
		// Runs after the params are rewritten, so this pass measures with the new sizes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
