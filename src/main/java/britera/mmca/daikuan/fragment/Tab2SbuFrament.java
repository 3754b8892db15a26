/*
 * Lists the Tab2Model rows stored with LitePal whose flag matches the one passed to newInstance,
 * highest id first. A tap on a row opens a dialog chosen by that flag: with flag 0 it asks to
 * confirm deletion, and with flag 1 a menu offers settling or deleting. Settling sets the row's
 * flag to 0 and stores a text built from LoanOptions.getDaysSince, then posts RefreshEvent(0).
 * Every registered instance answers that event by reloading its own flag, so the row leaves the
 * flag-1 list and appears in the flag-0 list.
 */
package britera.mmca.daikuan.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import britera.mmca.daikuan.ad.AdFragment;
import britera.mmca.daikuan.adapter.Tab2Adapter;
import britera.mmca.daikuan.calculator.LoanOptions;
import britera.mmca.daikuan.entity.RefreshEvent;
import britera.mmca.daikuan.entity.Tab2Model;

import com.guoyaozhenxuan.mm.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab2SbuFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private Tab2Adapter recordAdapter;
    /**
     * Read from the arguments in initData; it picks both the rows loaded and the dialog a tap
     * opens.
     */
    private int flag;

    private void setupRecycler() {
        list.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new Tab2Adapter();
        list.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> showItemMenu(adapter, view, position));
        // The first load runs only after the adapter exists, because loadRecords writes into
        // recordAdapter.
        loadRecords(flag);
    }

    private void showItemMenu(BaseQuickAdapter adapter, View view, int position) {
        switch (flag) {
            case 0:
                QMUIDialog.MessageDialogBuilder dDialog = new QMUIDialog.MessageDialogBuilder(getActivity());
                dDialog.setTitle("标题");
                dDialog.setMessage("确定要删除这条账单吗？");
                dDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                dDialog.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The row id is read when delete is confirmed, from the position captured
                        // at tap time.
                        LitePal.delete(Tab2Model.class, recordAdapter.getItem(position).id);
                        loadRecords(flag);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }
                });
                dDialog.show();

                break;
            case 1:
                String[] list = {"结算", "删除"};
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                ContentValues values;
                                values = new ContentValues();
                                // Setting the flag to 0 moves the row out of this flag-1 list and
                                // into the flag-0 list.
                                values.put("flag", 0);
                                values.put("flag", 0);
                                float lateDays = LoanOptions.getDaysSince(recordAdapter.getItem(position).payTime);
                                // A positive day count gets the first prefix and any other count
                                // the second, with the sign dropped: 3.0 gives "逾期：3.0天" and -2.0
                                // gives "提前：2.0天".
                                values.put("lateDay", (lateDays>0?"逾期：":"提前：")+(lateDays>0?lateDays:-lateDays) + "天");
                                LitePal.update(Tab2Model.class, values, recordAdapter.getItem(position).id);
                                loadRecords(flag);
                                // Tab2Frament moves to its second tab on flag 0, and each sub-list
                                // reloads its own records.
                                EventBus.getDefault().post(new RefreshEvent(0));
                                break;
                            case 1:
                                LitePal.delete(Tab2Model.class, recordAdapter.getItem(position).id);
                                loadRecords(flag);
                                break;
                        }
                        // The menu closes after either choice; an index outside 0 and 1 only
                        // closes it.
                        dialog.dismiss();
                    }
                };
                QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(getActivity());
                dialog.addItems(list, listener);
                dialog.show();
                break;
        }

    }

    /**
     * Initial state goes into the arguments bundle, where initData reads it back.
     */
    public static Tab2SbuFrament newInstance(int flag) {
        Tab2SbuFrament fragment = new Tab2SbuFrament();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_sub;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle args = getArguments();
        // Arguments are read without a null check, so instances must come from newInstance.
        flag = args.getInt("flag");
        setupRecycler();
        // Registered after setupRecycler, so recordAdapter exists whenever refresh reloads.
        EventBus.getDefault().register(this);
    }

    public void loadRecords(int flag) {
        // The flag is turned into a string for the "?" placeholder, so flag 1 gives the condition
        // flag = "1".
        List<Tab2Model> lBillList = LitePal.order("id desc").where("flag = ?", flag + "").find(Tab2Model.class);
        recordAdapter.setNewInstance(lBillList);
        // The empty layout appears whenever the query finds no rows.
        recordAdapter.setEmptyView(R.layout.empty_ui);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // Each list reloads its own flag, so a record moved by the event shows only in its list.
        loadRecords(flag);
    }
}
