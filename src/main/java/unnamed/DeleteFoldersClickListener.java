package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment;

/**
 * The developer options' confirm button for deleting everything: runs the delete step on the
 * open database behind a loading dialog and shows "Done" when it has finished.
 */
public final class DeleteFoldersClickListener implements DialogInterface.OnClickListener {
    public final DeleteAllHelper deleteAllHelper;
    public final int kind;
    public final DeveloperToolsSettingsFragment fragment;
    public final Context context;

    public DeleteFoldersClickListener(DeleteAllHelper deleteAllHelper, int kind, DeveloperToolsSettingsFragment fragment, Context context) {
        this.deleteAllHelper = deleteAllHelper;
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        re1 flowable = new CallableFlowable<>(SecureDatabaseHelper::getInstance, 0)
                .b(deleteAllHelper)
                .h(IoSchedulers.io)
                .d(UiSchedulers.mainThread());
        new DialogRequest(7, new LoadingDialog(fragment), "Deleting ...").attachTo(flowable)
                .subscribe(new EventDispatchTask(context, 3));
    }
}
