package com.solranex.etrip.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A horizontal LinearLayout that keeps at most one CompoundButton checked, even when the buttons
 * sit inside nested child layouts. For each direct child, only its first compound button found
 * depth-first is tracked.
 */
public class NestRadioGroup extends LinearLayout {

  /** The current checked radio button's ID. */
  private int checkedId = View.NO_ID;

  /** The flag that prevents the callback from executing if it's set.*/
  private boolean suppressCheckChange = false;

  /** Called when the selected radio button changed, do the logic if it's set. */
  private OnGroupCheckedListener groupCheckedListener;

  /** Called when the hierarchy of a radio button changed, which is used to find all descendant radio buttons. */
  private ChildChangeListener hierarchyListener;

  /** Called when the checked status of a radio button changed, which is used to track the current selected radio button to make sure only one radio button can be checked.*/
  private CompoundButton.OnCheckedChangeListener childCheckedListener;

  public NestRadioGroup(final Context context) {
    super(context);
    this.init();
  }

  public NestRadioGroup(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    this.init();
  }

  private void init() {
    checkedId = View.NO_ID;
    this.setOrientation(HORIZONTAL);
    this.childCheckedListener = new CheckedChangeListener();
    this.hierarchyListener = new ChildChangeListener();
    // The internal listener is registered through super because the override below only stores a
    // delegate. Button tracking then stays attached whatever callers register.
    super.setOnHierarchyChangeListener(this.hierarchyListener);
  }

  @Override
  public void setOnHierarchyChangeListener(final OnHierarchyChangeListener listener) {
    // The caller's listener is kept as a delegate and receives every forwarded event. It does not
    // replace the listener that wires up the buttons.
    this.hierarchyListener.delegateListener = listener;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Set up initial selection from checked radio buttons.
    if (this.checkedId != View.NO_ID) {
      this.suppressCheckChange = true;
      this.setButtonChecked(this.checkedId, true);
      this.suppressCheckChange = false;
      this.updateCheckedId(this.checkedId);
    }
  }

  /**
   * Find the first {@link CompoundButton} in the view tree. Directly return if it's a {@link CompoundButton}.
   * Use DFS (depth-first search) to traversal the ViewTree.
   * @param root - The root of the view tree to search.
   * @return null if the view tree has no compound button; otherwise the first compound button found.
   */
  private static CompoundButton findCheckedButton(final View root) {
    CompoundButton foundButton = null;
    if (root instanceof CompoundButton) {
      foundButton = (CompoundButton) root;
    } else if (root instanceof ViewGroup) {
      final ViewGroup vg = (ViewGroup) root;
      final int childCount = vg.getChildCount();
      for (int i = 0; i < childCount; ++i) {
        final CompoundButton childButton = findCheckedButton(vg.getChildAt(i));
        if (childButton != null) {
          foundButton = childButton;
          break;
        }
      }
    }
    return foundButton;
  }

  @Override
  public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
    // Only the first compound button in this child counts. Any others deeper in the same child are
    // never tracked.
    final CompoundButton button = findCheckedButton(child);
    if ((button != null) && button.isChecked()) {
      // The previous button is unchecked with the child callback muted, so that callback cannot
      // overwrite checkedId before the new id is stored.
      this.suppressCheckChange = true; // Prevent the callback.
      if (this.checkedId != View.NO_ID) {
        this.setButtonChecked(this.checkedId, false);
      }
      this.suppressCheckChange = false; // Re-open the callback.
      this.updateCheckedId(button.getId());
    }
    // This runs after the bookkeeping above. The hierarchy listener, which attaches the check
    // listener and may assign an id, fires only inside super.addView.
    super.addView(child, index, params);
  }

  /**
   * Check the button with the given id; {@link View#NO_ID} clears the selection.
   */
  public void check(final int id) {
    // Checking the current id again does nothing and fires no callback. NO_ID always passes, so
    // clearCheck still notifies.
    if ((id != View.NO_ID) && (id == this.checkedId)) {
      return;
    }
    this.suppressCheckChange = true; // Prevent the callback.
    if (this.checkedId != View.NO_ID) {
      this.setButtonChecked(this.checkedId, false);
    }
    if (id != View.NO_ID) {
      this.setButtonChecked(id, true);
    }
    this.suppressCheckChange = false; // Re-open the callback.
    this.updateCheckedId(id); // Update the status.
  }

  /**
   * 更新状态, 并调用回调函数.
   */
  private void updateCheckedId(final int id) {
    // The group listener is called on every update, even when the id has not changed.
    this.checkedId = id;
    if (this.groupCheckedListener != null) {
      this.groupCheckedListener.onCheckedChanged2(this, this.checkedId);
    }
  }

  private void setButtonChecked(final int buttonId, final boolean checked) {
    // findViewById searches the whole subtree, so nested buttons are found. An unknown id, or a
    // view that is not a CompoundButton, is ignored.
    final View checkedButton = this.findViewById(buttonId);
    if (checkedButton != null && checkedButton instanceof CompoundButton) {
      ((CompoundButton) checkedButton).setChecked(checked);
    }
  }

  public int getCheckedId() {
    return this.checkedId;
  }

  public void clearCheck() {
    this.check(View.NO_ID);
  }

  public void setOnGroupCheckedListener(final OnGroupCheckedListener listener) {
    this.groupCheckedListener = listener;
  }

  /**CheckState changed listener.*/
  public interface OnGroupCheckedListener {
    void onCheckedChanged2(NestRadioGroup group, int checkedId);
  }

  /**
   * A listener used to track the check state change.
   */
  private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
      // Skips events caused by the group's own setChecked calls. Without this, unchecking the
      // previous button would re-enter this listener.
      if (NestRadioGroup.this.suppressCheckChange) {
        return;
      }

      NestRadioGroup.this.suppressCheckChange = true;
      if (NestRadioGroup.this.checkedId != View.NO_ID) {
        NestRadioGroup.this.setButtonChecked(NestRadioGroup.this.checkedId, false);
      }
      NestRadioGroup.this.suppressCheckChange = false;

      // The id is taken from the button that changed, whatever isChecked says.
      final int id = buttonView.getId();
      NestRadioGroup.this.updateCheckedId(id);
    }
  }

  @Override
  public RadioLayoutParams generateLayoutParams(final AttributeSet attrs) {
    return new RadioLayoutParams(this.getContext(), attrs);
  }

  @Override
  protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
    return (p instanceof RadioLayoutParams);
  }

  @Override
  protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
    return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }
  public static class RadioLayoutParams extends LinearLayout.LayoutParams {
    public RadioLayoutParams(final Context context, final AttributeSet attrs) {
      super(context, attrs);
    }

    public RadioLayoutParams(final int w, final int h) {
      super(w, h);
    }

    public RadioLayoutParams(final int w, final int h, final float initWeight) {
      super(w, h, initWeight);
    }

    public RadioLayoutParams(final ViewGroup.LayoutParams p) {
      super(p);
    }

    public RadioLayoutParams(final MarginLayoutParams source) {
      super(source);
    }

    @Override
    protected void setBaseAttributes(final TypedArray a,
        final int widthAttr, final int heightAttr) {

      // A missing layout_width or layout_height defaults to WRAP_CONTENT. The base implementation
      // reads them as required, so children here may omit them.
      if (a.hasValue(widthAttr)) {
        this.width = a.getLayoutDimension(widthAttr, "layout_width");
      } else {
        this.width = WRAP_CONTENT;
      }

      if (a.hasValue(heightAttr)) {
        this.height = a.getLayoutDimension(heightAttr, "layout_height");
      } else {
        this.height = WRAP_CONTENT;
      }
    }
  }

  /**
   * <p>Callback invoked when the hierarchy within this view changed.
   * The hierarchy changes whenever a child is added to or removed from this view.</p>
   *
   * Sets the check listener on the compound button of each added child and forwards the events to the delegate listener.
   */
  private class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
    private ViewGroup.OnHierarchyChangeListener delegateListener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onChildViewAdded(final View parent, final View child) {
      if (parent == NestRadioGroup.this) {
        final CompoundButton button = findCheckedButton(child);
        if (button != null) {
          // View.generateViewId exists only from API 17. On older versions a button without an id
          // keeps NO_ID.
          if ((button.getId() == View.NO_ID) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            button.setId(View.generateViewId());
          }
          // This replaces any OnCheckedChangeListener the button already had.
          button.setOnCheckedChangeListener(NestRadioGroup.this.childCheckedListener);
        }
      }
      if (this.delegateListener != null) {
        this.delegateListener.onChildViewAdded(parent, child);
      }
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
      if (parent == NestRadioGroup.this) {
        final CompoundButton button = findCheckedButton(child);
        if (button != null) {
          // Detaching the listener stops a removed button from changing the group's selection.
          button.setOnCheckedChangeListener(null);
        }
      }
      if (this.delegateListener != null) {
        this.delegateListener.onChildViewRemoved(parent, child);
      }
    }
  }
}
