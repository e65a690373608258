/*
 * Shows a dialog listing apps by icon and label, and reports the user's pick through the event bus
 * rather than as a return value. showChooser wraps the given AppInfo list in an AppAdapter, picks
 * the title from Type, and on a tap posts an AppChosenEvent holding the tapped entry, so callers
 * must subscribe on EventBusWrapper to receive it. AppAdapter reuses row views through a
 * ViewHolder kept in each row's tag.
 */
package com.dalmetix.android.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmetix.android.R;

import java.util.List;
import java.util.Objects;

import unnamed.BaseEvent;
import unnamed.DialogBuilder;
import unnamed.EventBusWrapper;

public class AppChooserDialog {

    public void showChooser(Context context, List<AppInfo> infos, Type type) {
        AppAdapter adapter = new AppAdapter(context, infos);

        // Only ALL gets the general chooser title; DEFAULT_BROWSER gets the default-browser title.
        int title = type == Type.ALL ? R.string.AndroidApplicationChooserTitle : R.string.ChooseDefaultBrowser;

        // The click lambda only maps the row index to the adapter's item and posts it, so a tap on
        // index 2 sends the third AppInfo of the list.
        new DialogBuilder(context).setTitle(context.getText(title)).setAdapter(adapter, (DialogInterface dialog, int which) -> {
            EventBusWrapper.getInstance().post(new AppChosenEvent(adapter.getItem(which)));
        }).show();
    }

    public static class AppInfo {
        @NonNull
        public final String label;
        @NonNull
        public final Drawable icon;
        @NonNull
        public final String packageName;

        public AppInfo(@NonNull String label, @NonNull Drawable icon, @NonNull String packageName) {
            this.label = label;
            this.icon = icon;
            this.packageName = packageName;
        }

        @NonNull
        public String getLabel() {
            return label;
        }

        @NonNull
        public Drawable getIcon() {
            return icon;
        }

        @NonNull
        public String getPackageName() {
            return packageName;
        }
    }

    public static class AppChosenEvent extends BaseEvent {
        public final AppInfo app;

        public AppChosenEvent(AppInfo app) {
            this.app = app;
        }

        public AppInfo getApp() {
            return app;
        }
    }

    public enum Type {
        ALL,
        DEFAULT_BROWSER
    }

    public static class AppAdapter extends ArrayAdapter<AppInfo> {

        public AppAdapter(Context context, List<AppInfo> objects) {
            // The layout id passed is 0 because getView below inflates its own row layout and
            // never uses the base class's.
            super(context, 0, objects);
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder;

            // A new row is built only when there is no recycled view; a recycled one already
            // carries its ViewHolder in its tag, which avoids repeating the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                // Inflated with no parent, which the InflateParams suppression above covers.
                convertView = inflater.inflate(R.layout.item_installed_app, null);

                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.it_ia_icon);
                holder.title = convertView.findViewById(R.id.it_ia_title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AppInfo item = getItem(position);

            // A null entry still returns a view, hidden with GONE; VISIBLE is set again in the
            // other branch because a recycled row may have been hidden earlier.
            if (item == null) {
                convertView.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);

                holder.title.setText(item.getLabel());
                holder.icon.setImageDrawable(item.getIcon());
            }

            return convertView;
        }

        public static class ViewHolder {
            public ImageView icon;
            public TextView title;
        }
    }
}
