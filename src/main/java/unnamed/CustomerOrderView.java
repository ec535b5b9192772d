/*
 * Redraws an order's take-back and exchange screen into root from state that it shares with the
 * button tasks it creates. call clears root first, then adds a header with a back button, status
 * notices, a stepper row per ordered item and an optional list of replacement items. A money
 * summary follows, then a cancel-at-door checkbox and the return and exchange buttons. Holders
 * such as items, returnSource, the returns list and the BooleanRef flags are passed to each task,
 * so those tasks read and change the same state that the next call draws from.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CustomerOrderView implements Callable2 {
	public final LinearLayout root;
	public final Activity activity;
	/**
	 * A null value means loading is still under way: call then shows a loading label and holds
	 * back the empty-list notice.
	 */
	public final SerializableHolder loadState;
	public final ArrayList returns;
	public final BooleanRef cancelAtDoorFlag;
	public final float density;
	public final EditText returnsView;
	public final Map order;
	public final String customerId;
	/**
	 * Its value is cast to a List of OrderItem and iterated even while loading, so it must hold a
	 * list and not null.
	 */
	public final SerializableHolder items;
	public final AsyncActionTask navigator;
	public final String orderId;
	/**
	 * Handed to every item and replacement-item counter task and to the select-all task.
	 */
	public final SerializableHolder returnSource;
	public final BooleanRef hasReturns;
	public final BooleanRef mismatchFlag;
	public final LinearLayout returnsList;
	public final DialogListener refresher;

	public CustomerOrderView(LinearLayout root, Activity activity, SerializableHolder loadState, BooleanRef mismatchFlag, SerializableHolder items, BooleanRef hasReturns, EditText returnsView, LinearLayout returnsList, ArrayList returns, Map order, AsyncActionTask navigator, float density, SerializableHolder returnSource, BooleanRef cancelAtDoorFlag, String customerId, String orderId, DialogListener refresher) {
		this.root = root;
		this.activity = activity;
		this.loadState = loadState;
		this.mismatchFlag = mismatchFlag;
		this.items = items;
		this.hasReturns = hasReturns;
		this.returnsView = returnsView;
		this.returnsList = returnsList;
		this.returns = returns;
		this.order = order;
		this.navigator = navigator;
		this.density = density;
		this.returnSource = returnSource;
		this.cancelAtDoorFlag = cancelAtDoorFlag;
		this.customerId = customerId;
		this.orderId = orderId;
		this.refresher = refresher;
	}

	@Override
	public final Object call() {
		ViewGroup root = this.root;
		// Clearing first lets call run again on the same root and redraw from the current state
		// without doubling views.
		root.removeAllViews();
		Activity activity = this.activity;
		LinearLayout header = new LinearLayout(activity);
		header.setOrientation(LinearLayout.HORIZONTAL);
		header.setGravity(Gravity.CENTER_VERTICAL);
		Map order = this.order;
		// Title order: musteriAdi when it is a String that TextChecks.isBlank rejects, otherwise
		// adres when present, otherwise "". For example, musteriAdi "  " with adres "X" shows "X".
		Object customerName = order.get("musteriAdi");
		Object title;
		if(customerName instanceof String) {
			title = customerName;
		} else {
			title = null;
		}

		if(title != null) {
			String nameText = (String)title;
			if(!TextChecks.isBlank(nameText)) {
				title = nameText;
			} else {
				title = null;
			}
		}

		if(title == null) {
			Object address = order.get("adres");
			if(address != null) {
				title = address;
			} else {
				title = "";
			}
		}

		// Width 0 with weight 1 lets the label take the leftover width and push the back button to
		// the row's end; -2 is WRAP_CONTENT.
		header.addView(OrderDialogs.createLabel(activity, String.valueOf(title), 16.0F, 0, 8), new LinearLayout.LayoutParams(0, -2, 1.0F));
		header.addView(OrderDialogs.createActionButton(activity, "\u2039 Geri", true, new UiAction(this.navigator, (byte) 8)));
		root.addView(header);
		SerializableHolder loadState = this.loadState;
		if(loadState.value == null) {
			root.addView(OrderDialogs.createLabel(activity, "Y\u00fckleniyor\u2026", 0.0F, -9342598, 20));
		}

		if(this.mismatchFlag.value) {
			root.addView(OrderDialogs.createLabel(activity, "M\u00fc\u015fteri yanl\u0131\u015f gelen \u00fcr\u00fcnleri i\u015faretlemi\u015f; se\u00e7ili geldi.", 13.0F, -4959479, 16));
		}

		LinearLayout listHeader = new LinearLayout(activity);
		listHeader.setOrientation(LinearLayout.HORIZONTAL);
		listHeader.setGravity(Gravity.CENTER_VERTICAL);
		float density = this.density;
		listHeader.setPadding(0, (int)(8.0F * density), 0, 0);
		listHeader.addView(OrderDialogs.createLabel(activity, "Sipari\u015fteki \u00fcr\u00fcnler \u00b7 se\u00e7ilen m\u00fc\u015fteriden geri al\u0131n\u0131r", 14.0F, 0, 8), new LinearLayout.LayoutParams(0, -2, 1.0F));
		SerializableHolder items = this.items;
		SerializableHolder returnSource = this.returnSource;
		listHeader.addView(OrderDialogs.createActionButton(activity, "T\u00fcm\u00fcn\u00fc se\u00e7", true, new DispatchTask(items, returnSource, (byte) 19)));
		root.addView(listHeader);
		// The empty-list notice waits until loading is done so that it never appears next to the
		// loading label.
		if(loadState.value != null && ((List)items.value).isEmpty()) {
			root.addView(OrderDialogs.createLabel(activity, "Bu paketin \u00fcr\u00fcn listesi yok (saklama s\u00fcresi dolmu\u015f olabilir).", 13.0F, -9342598, 16));
		}

		for(OrderItem item : (List<OrderItem>)items.value) {
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER_VERTICAL);
			double quantity = item.quantity;
			double unitPrice = item.unitPrice;
			double available = item.available;
			// Rows with a selected quantity get a tinted background and a different label colour.
			if(quantity > 0.0D) {
				row.setBackgroundColor(-72990);
			}

			StringBuilder text = (new StringBuilder()).append(item.name).append("\nsipari\u015fte ");
			// A whole amount prints with no decimals: 3.0 gives "3", while 2.5 stays "2.5". A
			// unitPrice of zero or less shows the no-price text in place of a money amount.
			double ordered = NumberFormatter.round(available);
			Errors.addWeighted(0, -2, 1.0F, row,
					OrderDialogs.createLabel(activity,
					text.append(ordered % 1.0D == 0.0D ? String.valueOf((long)ordered) : String.valueOf(ordered))
					.append(unitPrice > 0.0D ? " \u00b7 ".concat(NumberFormatter.money(Double.valueOf(unitPrice))) : " \u00b7 fiyat bulunamad\u0131")
					.toString(), 14.0F, item.quantity > 0.0D ? -4645860 : -15198181, 16));
			// Sizes are dp values scaled by density: at density 2.0 a step button is 96 px wide.
			int stepWidth = (int)(48.0F * density);
			// The minus button's enabled flag needs quantity > 0, and plus at the end of the row
			// needs quantity < available, so the stepper keeps a selection between 0 and the
			// ordered amount.
			row.addView(OrderDialogs.createActionButton(activity, "\u2212", item.quantity > 0.0D, new CounterStep(item, returnSource, (byte) 0)), new LinearLayout.LayoutParams(stepWidth, -2));
			double selected = item.quantity;
			String countText;
			// An unselected item shows a dash; counts use the same whole-number formatting as the
			// ordered amount.
			if(selected > 0.0D) {
				if(selected % 1.0D == 0.0D) {
					countText = String.valueOf((long)selected);
				} else {
					countText = String.valueOf(selected);
				}
			} else {
				countText = "\u2014";
			}

			TextView count = OrderDialogs.createLabel(activity, countText, 15.0F, 0, 8);
			count.setGravity(Gravity.CENTER);
			row.addView(count, new LinearLayout.LayoutParams((int)(36.0F * density), -2));
			row.addView(OrderDialogs.createActionButton(activity, "+", item.quantity < available, new CounterStep(item, returnSource, (byte) 1)), new LinearLayout.LayoutParams(stepWidth, -2));
			root.addView(row);
		}

		BooleanRef hasReturns = this.hasReturns;
		boolean showReturns = hasReturns.value;
		ArrayList returns = this.returns;
		if(showReturns) {
			TextView returnsHeading = OrderDialogs.createLabel(activity, "Yerine verilecek \u00fcr\u00fcnler (mutfa\u011fa / havuza gider)", 14.0F, 0, 8);
			returnsHeading.setPadding(0, (int)(10.0F * density), 0, 0);
			root.addView(returnsHeading);
			// returnsView and returnsList persist across redraws. A View that still has a parent
			// can't be added again (addView throws IllegalStateException), so each is first
			// removed from any LinearLayout parent.
			View returnsView = this.returnsView;
			ViewParent parent = returnsView.getParent();
			ViewGroup oldParent;
			if(parent instanceof LinearLayout) {
				oldParent = (LinearLayout)parent;
			} else {
				oldParent = null;
			}

			if(oldParent != null) {
				oldParent.removeView(returnsView);
			}

			View returnsList = this.returnsList;
			ViewParent listParent = returnsList.getParent();
			ViewGroup oldListParent;
			if(listParent instanceof LinearLayout) {
				oldListParent = (LinearLayout)listParent;
			} else {
				oldListParent = null;
			}

			if(oldListParent != null) {
				oldListParent.removeView(returnsList);
			}

			root.addView(returnsView);
			root.addView(returnsList);
			Iterator iterator = CollectionUtils.toMutableList(returns).iterator();
			while(iterator.hasNext()) {
				Object[] formatArgs = new Object[1];
				ReturnItem returnItem = (ReturnItem)iterator.next();
				LinearLayout row = new LinearLayout(activity);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setBackgroundColor(-1245707);
				StringBuilder text = new StringBuilder(returnItem.name).append(" \u00b7 ");
				double amount = returnItem.price;
				// The Turkish locale groups with dots and uses a decimal comma: 1234.5 prints as
				// "1.234,50 TL".
				Locale locale = new Locale("tr", "TR");
				formatArgs[0] = amount;
				Errors.addWeighted(0, -2, 1.0F, row,
						OrderDialogs.createLabel(activity, text.append(String.format(locale, "%,.2f TL", Arrays.copyOf(formatArgs, 1))).toString(),
						14.0F, -16484265, 16));
				int stepWidth = (int)(48.0F * density);
				// Minus is enabled only above 1, so the stepper never takes a replacement item
				// below one; the ✕ button gives the returns list and this item to ActionTask7.
				row.addView(OrderDialogs.createActionButton(activity, "\u2212", returnItem.quantity > 1, new CounterStepTask(returnItem, returnSource, (byte) 0)), new LinearLayout.LayoutParams(stepWidth, -2));
				TextView count = OrderDialogs.createLabel(activity, String.valueOf(returnItem.quantity), 15.0F, 0, 8);
				count.setGravity(Gravity.CENTER);
				row.addView(count, new LinearLayout.LayoutParams((int)(36.0F * density), -2));
				row.addView(OrderDialogs.createActionButton(activity, "+", true, new CounterStepTask(returnItem, returnSource, (byte) 1)), new LinearLayout.LayoutParams(stepWidth, -2));
				row.addView(OrderDialogs.createActionButton(activity, "\u2715", true, new ActionTask7(returns, returnItem, returnSource, (byte) 17)), new LinearLayout.LayoutParams(stepWidth, -2));
				root.addView(row);
			}
		}

		// Amount to take back: the sum of selected quantity times unit price, so unselected items
		// add nothing.
		double takeBack = 0.0D;
		for(OrderItem item : (Iterable<OrderItem>)items.value) {
			takeBack += item.quantity * item.unitPrice;
		}

		double giveOut;
		// Replacement items count only while hasReturns is set; a non-empty returns list adds 0
		// when the flag is off.
		if(hasReturns.value) {
			int size = returns.size();
			giveOut = 0.0D;
			int index = 0;
			while(index < size) {
				Object element = returns.get(index);
				index++;
				ReturnItem returnItem = (ReturnItem)element;
				giveOut += returnItem.quantity * returnItem.price;
			}
		} else {
			giveOut = 0.0D;
		}

		// The balance is rounded to cents. Example: giveOut 50.0 and takeBack 32.456 give 17.544,
		// then 1754.4, rounded to 1754, giving 17.54, which is positive, so the first branch shows
		// it as an amount taken from the customer.
		double balance = Math.round((giveOut - takeBack) * 100.0D) / 100.0D;
		StringBuilder summary = new StringBuilder("M\u00fc\u015fteriden al\u0131nacak: ")
				.append(NumberFormatter.money(Double.valueOf(takeBack)))
				.append(hasReturns.value ? "\nM\u00fc\u015fteriye verilecek: ".concat(NumberFormatter.money(Double.valueOf(giveOut))) : "")
				.append("\nKurye kap\u0131da: ");
		String settlement;
		if(balance > 0.0D) {
			settlement = new StringBuilder("m\u00fc\u015fteriden ").append(NumberFormatter.money(Double.valueOf(balance))).append(" al\u0131r").toString();
		} else if(!(balance < 0.0D)) {
			settlement = "para yok";
		} else {
			settlement = new StringBuilder("m\u00fc\u015fteriye ").append(NumberFormatter.money(Double.valueOf(-balance))).append(" \u00f6der").toString();
		}

		TextView summaryView = OrderDialogs.createLabel(activity, summary.append(settlement).toString(), 14.0F, 0, 8);
		int horizontalPadding = (int)(12.0F * density);
		int verticalPadding = (int)(10.0F * density);
		summaryView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		summaryView.setBackgroundColor(-723723);
		LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(-1, -2);
		summaryParams.topMargin = verticalPadding;
		summaryView.setLayoutParams(summaryParams);
		root.addView(summaryView);
		CheckBox cancelAtDoorBox = new CheckBox(activity);
		cancelAtDoorBox.setText("Kap\u0131da iptal: kuryeye paket say\u0131ls\u0131n");
		BooleanRef cancelAtDoorFlag = this.cancelAtDoorFlag;
		// Seeding the box from the flag keeps a redraw in step with the checkbox, and the listener
		// writes each change back into the same flag.
		cancelAtDoorBox.setChecked(cancelAtDoorFlag.value);
		cancelAtDoorBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(cancelAtDoorFlag, (byte) 8));
		root.addView(cancelAtDoorBox);
		Iterable itemList = (Iterable)items.value;
		boolean anySelected;
		// The labelled blocks act as an any-match: anySelected is true only if some item has
		// quantity > 0. An empty collection goes straight to false.
		selection: {
			none: {
				if(!(itemList instanceof Collection) || !((Collection)itemList).isEmpty()) {
					Iterator iterator = itemList.iterator();

					do {
						if(!iterator.hasNext()) {
							break none;
						}
					} while(!(((OrderItem)iterator.next()).quantity > 0.0D));

					anySelected = true;
					break selection;
				}
			}

			anySelected = false;
		}

		ViewGroup buttons = JsonUtils2.linearLayout(activity, 0);
		// The return button is enabled only when at least one item is selected, and its task gets
		// the shared holders plus customer and order ids.
		TextView returnButton = OrderDialogs.createActionButton(activity, "\u0130ade al", anySelected,
				new PackageDialogTask(activity, loadState, items, returns, order, this.customerId, this.orderId, cancelAtDoorFlag, this.refresher));
		returnButton.setTextColor(-4645860);
		int buttonHeight = (int)(56.0F * density);
		buttons.addView(returnButton, new LinearLayout.LayoutParams(0, buttonHeight, 1.0F));
		// The label loses its ellipsis once replacement items exist. The button is enabled when
		// something is selected or the replacement section is on.
		TextView exchangeButton = OrderDialogs.createActionButton(activity, hasReturns.value && !returns.isEmpty() ? "De\u011fi\u015ftir" : "De\u011fi\u015ftir\u2026",
				anySelected || hasReturns.value,
				new SaveTask(hasReturns, returns, activity, returnSource, loadState, items, order, this.customerId, this.orderId, cancelAtDoorFlag, this.refresher));
		exchangeButton.setTextColor(-14856488);
		buttons.addView(exchangeButton, new LinearLayout.LayoutParams(0, buttonHeight, 1.0F));
		root.addView(buttons);
		// The Callable2 result carries no data; only the views added to root matter.
		return UnitValue.INSTANCE;
	}
}
