/*
 * A Gallery that takes a touch stream away from its children only for horizontal drags.
 * ACTION_DOWN stores the start point; a later ACTION_MOVE is intercepted once horizontal travel
 * exceeds the scaled touch slop and is larger than vertical travel.
 */
package com.valtaza.longer.memory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Gallery;

public class BetterGallery extends Gallery
{

	public BetterGallery(Context context)
	{
		super(context);
		initTouchSlop();
	}

	public BetterGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initTouchSlop();
	}

	public BetterGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initTouchSlop();
	}

	private int touchSlop;

	private void initTouchSlop()
	{
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}
	
	 private float downX;

	    private float downY;

	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent ev) {
	        int action = ev.getAction();
	        float x = ev.getX();
	        float y = ev.getY();
	        
	        switch (action) {
	        case MotionEvent.ACTION_DOWN:
	        	downX = ev.getX();
	        	downY = ev.getY();
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	// intercept mostly horizontal drags beyond the touch slop
	        	int distanceX=(int) (downX - x);
	            int distanceY=(int) (downY - y);
	            // Integer division gives 0 only when the vertical distance is smaller than the
	            // horizontal one. For example, dx 30 and dy 10 give 0 and intercept, while dy 30
	            // gives 1 and does not. dx cannot be 0 here because the slop test runs first.
	            if (Math.abs(distanceX)>touchSlop && (Math.abs(distanceY/distanceX)<=0?true:false)) {
	            	return true;
	            }
	        	
	        }
	        return false;
	    }
}
