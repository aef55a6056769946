package com.agimind.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlideHolder widget of the outside library com.agimind.widget, which no
 * registry serves. Child 0 is the slide-out menu, child 1 the content; toggle() shows or hides
 * the menu over the content.
 */
public class SlideHolder extends FrameLayout {

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// the menu is drawn above the content and starts closed
		View menu = getChildAt(0);
		menu.setVisibility(View.GONE);
		menu.bringToFront();
	}

	public boolean isOpened() {
		return getMenu().getVisibility() == View.VISIBLE;
	}

	/**
	 * Here toggle flips the menu's visibility at once, with none of the library widget's sliding
	 * animation.
	 */
	public void toggle() {
		getMenu().setVisibility(isOpened() ? View.GONE : View.VISIBLE);
	}

	private View getMenu() {
		// bringToFront moved the menu to the end of the child list
		return getChildAt(getChildCount() - 1);
	}
}
