package org.valrivik.platform.android.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DialogUtils {

    public interface SingleChoiceHandler<T> {
        void onChoice(T key);
    }

    /**
     * A single-choice dialog of the labels of the map, sorted by label, with the selected key
     * checked. A choice is handed to the handler and closes the dialog.
     */
    public static void showSingleChoiceDialog(Context context, Map<String, CharSequence> choices, String title,
                                              String selectedKey, SingleChoiceHandler<String> handler) {
        List<String> keys = new ArrayList<>(choices.keySet());
        Collections.sort(keys, (a, b) -> choices.get(a).toString().compareTo(choices.get(b).toString()));
        List<String> labels = new ArrayList<>();
        for (String key : keys) {
            labels.add(choices.get(key).toString());
        }
        showSingleChoiceDialogNS(context, title, selectedKey, handler, keys, labels);
    }

    /**
     * Like {@link #showSingleChoiceDialog}, with the keys and their labels in the given order; no
     * item is checked when the selected key is not among the keys.
     */
    public static <T> void showSingleChoiceDialogNS(Context context, String title, T selected,
                                                    SingleChoiceHandler<T> handler, List<T> keys, List<String> labels) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), keys.indexOf(selected), (dialog, which) -> {
                    handler.onChoice(keys.get(which));
                    dialog.dismiss();
                })
                .show();
    }
}
