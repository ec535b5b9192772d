package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

public final class DrawerDragCallback extends DragCallback {
	public BottomSheetCallbacks dragHelper;
	public final DrawerLayout drawerLayout;
	public final byte edgeGravity;
	public final TaskDispatcher peekRunnable;

	public DrawerDragCallback(DrawerLayout drawerLayout, int i) {
		this.drawerLayout = drawerLayout;
		this.peekRunnable = new TaskDispatcher(this, (byte) 10);
		this.edgeGravity = (byte) i;
	}

	@Override
	public final int clampHorizontalPosition(View view, int i) {
		DrawerLayout drawerLayout = this.drawerLayout;
		if (drawerLayout.checkDrawerViewAbsoluteGravity(view, 3)) {
			return Math.max(-view.getWidth(), Math.min(i, 0));
		}
		int width = drawerLayout.getWidth();
		return Math.max(width - view.getWidth(), Math.min(i, width));
	}

	@Override
	public final int getViewHorizontalRange(View view) {
		if (DrawerLayout.isDrawerView(view)) {
			return view.getWidth();
		}
		return 0;
	}

	@Override
	public final void onEdgeDragDetected(int i, int i2) {
		int i3;
		DrawerLayout drawerLayout = this.drawerLayout;
		if ((i & 1) == 1) {
			i3 = 3;
		} else {
			i3 = 5;
		}
		View drawer = drawerLayout.findDrawerWithGravity(i3);
		if (drawer != null && drawerLayout.getDrawerLockMode(drawer) == 0) {
			this.dragHelper.captureChildView(drawer, i2);
		}
	}

	@Override
	public final void onDragReset() {
		this.drawerLayout.postDelayed(this.peekRunnable, 160);
	}

	@Override
	public final void onViewCaptured(View view, int i) {
		((DrawerLayoutParams) view.getLayoutParams()).isPeeking = false;
		int i2 = 3;
		if (this.edgeGravity == 3) {
			i2 = 5;
		}
		DrawerLayout drawerLayout = this.drawerLayout;
		View otherDrawer = drawerLayout.findDrawerWithGravity(i2);
		if (otherDrawer != null) {
			drawerLayout.closeDrawer(otherDrawer);
		}
	}

	@Override
	public final void onDragStateChanged(int i) {
		View capturedView = this.dragHelper.capturedView;
		DrawerLayout drawerLayout = this.drawerLayout;
		byte leftState = drawerLayout.leftDragger.dragState;
		byte rightState = drawerLayout.rightDragger.dragState;
		int state;
		if (leftState != 1 && rightState != 1) {
			state = 2;
			if (leftState != 2 && rightState != 2) {
				state = 0;
			}
		} else {
			state = 1;
		}
		if (capturedView != null && i == 0) {
			float onScreen = ((DrawerLayoutParams) capturedView.getLayoutParams()).onScreen;
			if (onScreen == 0.0f) {
				DrawerLayoutParams layoutParams = (DrawerLayoutParams) capturedView.getLayoutParams();
				if ((layoutParams.openState & 1) == 1) {
					layoutParams.openState = 0;
					ArrayList listeners = drawerLayout.listeners;
					if (listeners != null) {
						int last = listeners.size() - 1;
						if (last >= 0) {
							drawerLayout.listeners.get(last).getClass();
							DrawerEvents.dispatch();
							return;
						}
					}
					drawerLayout.updateChildrenImportantForAccessibility(capturedView, false);
					drawerLayout.updateChildAccessibilityActions(capturedView);
					drawerLayout.updateBackInvokedCallbackState();
					if (drawerLayout.hasWindowFocus()) {
						View rootView = drawerLayout.getRootView();
						if (rootView != null) {
							rootView.sendAccessibilityEvent(32);
						}
					}
				}
			} else if (onScreen == 1.0f) {
				DrawerLayoutParams layoutParams = (DrawerLayoutParams) capturedView.getLayoutParams();
				if ((layoutParams.openState & 1) == 0) {
					layoutParams.openState = 1;
					ArrayList listeners = drawerLayout.listeners;
					if (listeners != null) {
						int last = listeners.size() - 1;
						if (last >= 0) {
							drawerLayout.listeners.get(last).getClass();
							DrawerEvents.dispatch();
							return;
						}
					}
					drawerLayout.updateChildrenImportantForAccessibility(capturedView, true);
					drawerLayout.updateChildAccessibilityActions(capturedView);
					drawerLayout.updateBackInvokedCallbackState();
					if (drawerLayout.hasWindowFocus()) {
						drawerLayout.sendAccessibilityEvent(32);
					}
				}
			}
		}
		if (state != drawerLayout.drawerState) {
			drawerLayout.drawerState = state;
			ArrayList listeners = drawerLayout.listeners;
			if (listeners != null) {
				int last = listeners.size() - 1;
				if (last >= 0) {
					drawerLayout.listeners.get(last).getClass();
					DrawerEvents.dispatch();
				}
			}
		}
	}

	@Override
	public final void onViewPositionChanged(View view, int i, int i2) {
		float f;
		int width = view.getWidth();
		DrawerLayout drawerLayout = this.drawerLayout;
		if (drawerLayout.checkDrawerViewAbsoluteGravity(view, 3)) {
			f = (float) (width + i);
		} else {
			f = (float) (drawerLayout.getWidth() - i);
		}
		float f2 = f / ((float) width);
		drawerLayout.setDrawerViewOffset(view, f2);
		view.setVisibility(f2 == 0.0f ? 4 : 0);
		drawerLayout.invalidate();
	}

	@Override
	public final void onViewReleased(View view, float f, float f2) {
		int i;
		int[] attrs = DrawerLayout.ATTRS;
		float f3 = ((DrawerLayoutParams) view.getLayoutParams()).onScreen;
		int width = view.getWidth();
		DrawerLayout drawerLayout = this.drawerLayout;
		if (drawerLayout.checkDrawerViewAbsoluteGravity(view, 3)) {
			if (f > 0.0f || (f == 0.0f && f3 > 0.5f)) {
				i = 0;
			} else {
				i = -width;
			}
		} else {
			int width2 = drawerLayout.getWidth();
			if (f < 0.0f || (f == 0.0f && f3 > 0.5f)) {
				i = width2 - width;
			} else {
				i = width2;
			}
		}
		this.dragHelper.settleCapturedViewAt(i, view.getTop());
		drawerLayout.invalidate();
	}

	@Override
	public final boolean tryCaptureView(View view, int i) {
		if (!DrawerLayout.isDrawerView(view)) {
			return false;
		}
		if (!this.drawerLayout.checkDrawerViewAbsoluteGravity(view, this.edgeGravity) || this.drawerLayout.getDrawerLockMode(view) != 0) {
			return false;
		}
		return true;
	}
}
