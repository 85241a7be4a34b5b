/*
 * A bottom-anchored dialog that lets the user pick an address one level at a time from a scrolling
 * list of text rows. It builds a slash-joined name path and a matching slash-joined code path. The
 * caller constructs it with an Activity, calls builder() to inflate the layout and create the
 * Dialog, adds rows, sets the current level with setTitle_num, then calls show(), which rebuilds
 * the rows from the stored list. A row click updates both paths using title_num and clickNum, then
 * passes the row's 1-based position to that row's listener. The sure button hands the name path to
 * OnBtnSureClickListener and dismisses; clearAddress resets the path state.
 */
package com.base.appfragment.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.base.appfragment.R;
import com.base.appfragment.databinding.AddressActionsheetBinding;
import com.base.appfragment.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListDialog {
    /**
     * Both builders start empty, so the getters return "" before any pick. The default display is
     * cached for the row width in builder() and the list height in setSheetItems().
     */
    public AddressListDialog(Activity context) {
        this.context = context;
        selectAddress = new StringBuilder();
        mSelectedCode = new StringBuilder();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();

    }


    /**
     * Each constant holds a hex colour string that setSheetItems passes to Color.parseColor.
     * Because enum constants are single shared instances, setName changes that colour everywhere
     * in the process.
     */
    public enum SheetItemColor {

        Green("#0BB887"), Blue("#037BFF"), Red("#FD4A2E"), yellow("#ffa200"),
        C2("#333333"), White("#ffffff"), C3("#CCCCCC");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The binding carries the titleNum layout variable and the tvLevel1 to tvLevel4 views that the
     * row click handler writes the chosen names into.
     */
    private AddressActionsheetBinding binding;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_cancel;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;

    private Display display;

    private List<SheetItem> sheetItemList;


    /**
     * This holds the chosen names joined by "/", for example "A/B/C". mSelectedCode receives the
     * same delete and append steps with each row's code, so the two paths stay in step segment by
     * segment.
     */
    private StringBuilder selectAddress;

    private StringBuilder mSelectedCode;


    private Activity context;

    public String getSelectAddress() {
        return selectAddress.toString();
    }

    public String getCode() {
        return mSelectedCode.toString();
    }


    /* 当前选择的地址级别 (1-5), 默认为1 */
    int title_num = 1;

    /**
     * This sets the level the next row click is treated as and pushes it to the layout. It must
     * come after builder(), since binding is null until then.
     */
    public void setTitle_num(int num) {
        this.title_num = num;
        binding.setTitleNum(num);
    }

    /**
     * This is the level of the last row click, or 0 initially and after clearAddress. When it
     * equals title_num, the click re-picks the same level, so the last segment is replaced instead
     * of appended.
     */
    int clickNum = 0;

    /**
     * Clears the address text and its codes; the next pick starts a new path.
     */
    public void clearAddress() {
        if (selectAddress.length() > 0) {
            selectAddress.delete(0, selectAddress.length());
        }
        mSelectedCode.delete(0, mSelectedCode.length());
        // Resetting this means a level-2 click after clearing appends rather than trimming.
        clickNum = 0;
    }

    public void setBtnSureClickListener(OnBtnSureClickListener listener) {
        this.onBtnSureClickListener = listener;
    }

    /**
     * This must run once before setTitle, setCancelable, setSheetItems or show, because those use
     * the views and the Dialog it creates.
     */
    public AddressListDialog builder() {
        // 获取Dialog布局  

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.address_actionsheet, null, false);
        // The layout starts at the level held in title_num, which is 1 unless changed.
        binding.setTitleNum(title_num);
        // 设置Dialog最小宽度为屏幕宽度
        binding.getRoot().setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件    
        sLayout_content = binding.getRoot().findViewById(R.id.sLayout_content);
        lLayout_content = binding.getRoot().findViewById(R.id.lLayout_content);
        txt_title = binding.getRoot().findViewById(R.id.txt_title);

        txt_cancel = binding.getRoot().findViewById(R.id.txt_cancel);
        // With no listener registered, a tap does nothing and the dialog stays open. With one, an
        // empty path shows a toast and keeps the dialog open.
        binding.getRoot().findViewById(R.id.txt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnSureClickListener != null) {
                    if (getSelectAddress().isEmpty()) {
                        ToastUtils.getInstance().showLong("请选择地址");
                        return;
                    }
                    onBtnSureClickListener.onClick(getSelectAddress());
                    dialog.dismiss();
                }
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // LEFT|BOTTOM gravity with x and y at 0 pins the window to the bottom-left corner. Because
        // the root's minimum width is the screen width, the sheet spans the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT|Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        return this;
    }

    public AddressListDialog setTitle(String title) {

        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public AddressListDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AddressListDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @Title: addSheetItem
     * @Description: 添加条目
     */
    public AddressListDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        // The list is created lazily, which is why clearSheetItems and setSheetItems check for
        // null.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }


    /**
     * The code becomes this row's segment in getCode(). Rows added with the first overload keep a
     * null code, which StringBuilder.append writes as the text "null".
     */
    public AddressListDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener, String code) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        SheetItem model = new SheetItem(strItem, color, listener);
        model.setCode(code);
        sheetItemList.add(model);
        return this;
    }


    private OnBtnSureClickListener onBtnSureClickListener;

    /**
     * This empties the data only; the old row views stay on screen until setSheetItems runs again.
     */
    public void clearSheetItems() {
        if (sheetItemList != null && sheetItemList.size() > 0) {
            sheetItemList.clear();
        }
    }

    /**
     * @Title: setSheetItems
     * @Description: 设置条目布局
     */
    public void setSheetItems() {
        // show() rebuilds the rows every time, so old views must go first or rows would be
        // duplicated; an empty list leaves no rows.
        lLayout_content.removeAllViews();
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        int size = sheetItemList.size();

        // 列表高度固定为屏幕高度的一半
        LayoutParams params = (LayoutParams) sLayout_content
                .getLayoutParams();
        // The list height is half the screen height whatever the row count, for example 1920 px
        // gives 960 px.
        params.height = display.getHeight() / 2;
        sLayout_content.setLayoutParams(params);

        // 循环添加条目
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            final String strItem = sheetItem.name;
            final String code = sheetItem.getCode();

            SheetItemColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(20, 0, 0, 0);
            textView.setBackgroundColor(Color.parseColor(SheetItemColor.White.getName()));

            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.C2
                        .getName()));
            } else {
                textView.setTextColor(Color.parseColor(color.getName()));
            }

            // 高度
            float scale = context.getResources().getDisplayMetrics().density;
            // This converts 40dp to pixels and rounds. For example, density 2.75 gives 40 * 2.75 +
            // 0.5 = 110.5, which truncates to 110 px.
            int height = (int) (40 * scale + 0.5f);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Level 1 replaces both paths outright. Levels 2 to 5 first cut the last
                    // segment if this level was the previous click, then append "/" and the new
                    // value. For example, picking "A" at level 1 and "B" at level 2 gives "A/B";
                    // picking "C" again at level 2 trims to "A" and yields "A/C".
                    switch (title_num) {
                        case 1:
                            selectAddress.delete(0, selectAddress.length());
                            selectAddress.append(strItem);

                            mSelectedCode.delete(0, mSelectedCode.length());
                            mSelectedCode.append(code);

                            binding.tvLevel1.setText(strItem);
                            break;
                        case 2:
                            if (clickNum == title_num) {
                                // This relies on a "/" being present, which holds once this level
                                // has already appended its segment.
                                int index = selectAddress.lastIndexOf("/");
                                selectAddress.delete(index, selectAddress.length());

                                index = mSelectedCode.lastIndexOf("/");
                                mSelectedCode.delete(index, mSelectedCode.length());
                            }
                            selectAddress.append("/").append(strItem);
                            mSelectedCode.append("/").append(code);

                            binding.tvLevel2.setText(strItem);
                            break;
                        case 3:
                            if (clickNum == title_num) {
                                int index = selectAddress.lastIndexOf("/");
                                selectAddress.delete(index, selectAddress.length());

                                index = mSelectedCode.lastIndexOf("/");
                                mSelectedCode.delete(index, mSelectedCode.length());
                            }
                            selectAddress.append("/").append(strItem);
                            mSelectedCode.append("/").append(code);

                            binding.tvLevel3.setText(strItem);
                            break;
                        case 4:

                            if (clickNum == title_num) {
                                int index = selectAddress.lastIndexOf("/");
                                selectAddress.delete(index, selectAddress.length());

                                index = mSelectedCode.lastIndexOf("/");
                                mSelectedCode.delete(index, mSelectedCode.length());
                            }
                            selectAddress.append("/").append(strItem);
                            mSelectedCode.append("/").append(code);

                            binding.tvLevel4.setText(strItem);
                            break;
                        // Level 5 updates only the paths; no level text view is set.
                        case 5:
                            if (clickNum == title_num) {
                                int index = selectAddress.lastIndexOf("/");
                                selectAddress.delete(index, selectAddress.length());

                                index = mSelectedCode.lastIndexOf("/");
                                mSelectedCode.delete(index, mSelectedCode.length());
                            }
                            selectAddress.append("/").append(strItem);
                            mSelectedCode.append("/").append(code);
                            break;
                    }
                    // The level is recorded after the update so that a repeat click at the same
                    // level replaces its segment. A title_num outside 1 to 5 matches no case, so
                    // the paths stay unchanged, but clickNum is still set and the listener still
                    // runs.
                    clickNum = title_num;
                    listener.onClick(index);
                }
            });

            // 分割线
            if (lLayout_content.getChildCount() != 0) {
                View view = new View(context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (scale * 0.5 + 0.5));
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(context.getResources().getColor(R.color.tp_C_ccc));
                lLayout_content.addView(view);
            }


            lLayout_content.addView(textView);
        }

        // Scrolling back to the top makes a freshly built list show its first rows.
        sLayout_content.scrollTo(0, 0);
    }

    /**
     * Rows are rebuilt from sheetItemList on every call. Changes made with addSheetItem or
     * clearSheetItems appear only on the next show or setSheetItems.
     */
    public void show() {

        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Each instance holds one row's text, an optional code, and a click listener. Its colour falls
     * back to C2 when null.
     */
    public class SheetItem {
        String name;
        private String code;
        SheetItemColor color;
        OnSheetItemClickListener itemClickListener;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public SheetItem(String name, SheetItemColor color,
                         OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * This receives the 1-based position of the tapped row.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }


    /**
     * This receives the slash-joined name path; the matching codes are read through getCode().
     */
    public interface OnBtnSureClickListener {
        void onClick(String address);
    }
}
