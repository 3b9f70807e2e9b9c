/*
 * Asks the server for the messages meant for the current view and shows each one the model has not
 * yet recorded as a dialog that cannot be cancelled. runInBackground builds an HTTP fetch function
 * and hands it to executeCall, which builds the query URL, parses the JSON array reply into
 * PopupDefiner objects and returns them to onResult on the controller side. onResult filters them
 * against the model and calls showDialog, whose buttons run command lists through performAction.
 * performAction dispatches each command to the ActionPerformer that the constructor wires to the
 * model and the activity. executeCall and showDialog are static and receive fetching, localizing,
 * acting and tracking as parameters instead of reading instance fields.
 */
package org.valrivik.platform.android.io;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.annimon.stream.function.Consumer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valrivik.platform.android.core.GlobalContext;
import org.valrivik.platform.android.core.GlobalModel;
import org.valrivik.platform.android.core.PCAndroidConfig;
import org.valrivik.platform.android.core.PluginController;
import org.valrivik.platform.android.core.PluginView;
import org.valrivik.platform.android.utils.IOUtils;
import org.valrivik.platform.android.utils.lambdas.Consumer2;
import org.valrivik.platform.android.utils.lambdas.ThrowingFunction;

/**
 * Fetches the server messages for the current view and shows each one not yet seen as a dialog.
 *
 * @param <ControllerType> The controller that receives the result.
 */
public class MessageLoaderRequest<ControllerType extends PluginController>
        extends RawRequest<ControllerType, Void, List<MessageLoaderRequest.PopupDefiner>> {

    GlobalContext context;
    GlobalModel model;
    PluginView activity;

    ActionPerformer actionPerformer;

    /**
     * One handler per command name that performAction recognizes; each handler receives the
     * action's args list as parsed from the server.
     */
    public static class ActionPerformer {
        public Consumer<List<String>> neverShowAgain;
        public Consumer<List<String>> exitThisView;
        public Consumer<List<String>> openUrl;
    }

    public MessageLoaderRequest(PluginView a) {
        this.activity = a;
        // The application context must be a GlobalContext, or this cast throws when the request is
        // constructed.
        this.context = (GlobalContext) a.getApplicationContext();
        this.model = context.getModel();

        this.actionPerformer = new ActionPerformer();
        // Records args[0] as appeared in the model, so later requests send it in omit[] and
        // onResult skips it.
        this.actionPerformer.neverShowAgain = args -> model.messageHasAppeared(args.get(0));
        this.actionPerformer.exitThisView = args -> this.activity.finish();
        // args[0] is parsed as a URI and opened with ACTION_VIEW, so the system picks the app that
        // handles it.
        this.actionPerformer.openUrl = args -> this.activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(args.get(0))));
    }

    /**
     * Run this request in another thread.
     * @param client The instance of DefaultHttpClient with which to do the http request if so desired.
     * @param dummy Unused.
     * @return The messages returned by the server.
     * @throws IOException if the connection to server fails or the response cannot be parsed.
     */
    @Override
    protected List<PopupDefiner> runInBackground(DefaultHttpClient client, Void dummy) throws IOException {

        // Any status other than 200 becomes an IOException, and runInBackground passes it on; a
        // successful body is decoded as UTF-8.
        ThrowingFunction<String, String, IOException> fileGetContents = url -> {
            HttpResponse response = client.execute(new HttpGet(url));
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                throw new IOException("Bad server response: status code " + response.getStatusLine().getStatusCode());
            }
            return IOUtils.fromStream(response.getEntity().getContent(), Charset.forName("UTF-8"));
        };

        // The model's appeared ids go into the query so the server can leave them out of its
        // reply.
        return this.executeCall(
                context,
                this.activity.screenNameWithVariant(),
                model.getAllAppearedMessages(),
                fileGetContents,
                context::getLocalizedStringFromJsonObject);

    }


    /**
     * Actually calls the server and parses the result.
     *
     * @throws IOException if the connection to server fails, otherwise an empty list may be returned.
     */
    public static List<PopupDefiner> executeCall(
            GlobalContext context,
            String screenNameWithVariant,
            Set<String> appearedMessages,
            ThrowingFunction<String, String, IOException> fileGetContents,
            ThrowingFunction<JSONObject, String, JSONException> getLocalizedStringFromJsonObject
    ) throws IOException {

        final StringBuilder url = new StringBuilder();
        // The host comes from the SERVER_ADDRESS config entry; every query value below goes
        // through URLEncoder, which turns a space into + and escapes &, so a value cannot break
        // the parameter list.
        url.append("https://" + PCAndroidConfig.PC_ANDR_CFG.getString("SERVER_ADDRESS") + "/backend/get_server_messages.php");
        url.append("?platform=android");
        url.append("&app_version=" + URLEncoder.encode(context.getAppVersion(), "UTF-8"));
        url.append("&app_identifier=" + URLEncoder.encode((context).getPackageName(), "UTF-8"));
        url.append("&device_id=" + URLEncoder.encode((context).getDeviceId_2(), "UTF-8"));
        url.append("&lang=" + URLEncoder.encode(context.getCurrentLocale().getLanguage(), "UTF-8"));
        url.append("&view_name=" + URLEncoder.encode(screenNameWithVariant, "UTF-8"));

        // Each appeared id becomes its own repeated omit[] parameter; for ids "a" and "b c" this
        // appends &omit[]=a&omit[]=b+c, and an empty set appends nothing.
        for (String m : appearedMessages) {
            url.append("&omit[]=" + URLEncoder.encode(m, "UTF-8"));
        }

        List<PopupDefiner> messages = new LinkedList<>();
        try {

            // The reply must be a JSON array, and each element needs id, message and
            // positive_button.text; if any one is missing or has the wrong type, a JSONException
            // fails the whole list, not only that element.
            JSONArray arr = new JSONArray(fileGetContents.apply(url.toString()));
            for (int i = 0; i < arr.length(); ++i) {
                JSONObject obj = arr.getJSONObject(i);
                PopupDefiner popup = new PopupDefiner();
                popup.id = obj.getString("id");
                popup.message = getLocalizedStringFromJsonObject.apply(obj.getJSONObject("message"));
                popup.positiveButtonText = getLocalizedStringFromJsonObject.apply(obj
                        .getJSONObject("positive_button")
                        .getJSONObject("text"));
                // Title, neutral and negative buttons are optional and stay null when absent;
                // showDialog checks these nulls to decide what to add.
                if (obj.has("title")) {
                    popup.title = getLocalizedStringFromJsonObject.apply(obj.getJSONObject("title"));
                }
                // A button without an action list keeps a null list; performAction treats that as
                // no commands.
                if (obj.getJSONObject("positive_button").has("action")) {
                    popup.positiveButtonAction = PopupDefiner.fromJsonArray(obj
                            .getJSONObject("positive_button")
                            .getJSONArray("action"));
                }
                if (obj.has("neutral_button")) {
                    popup.neutralButtonText = getLocalizedStringFromJsonObject.apply(obj
                            .getJSONObject("neutral_button")
                            .getJSONObject("text"));
                    if (obj.getJSONObject("neutral_button").has("action")) {
                        popup.neutralButtonAction = PopupDefiner.fromJsonArray(obj
                                .getJSONObject("neutral_button")
                                .getJSONArray("action"));
                    }
                }
                if (obj.has("negative_button")) {
                    popup.negativeButtonText = getLocalizedStringFromJsonObject.apply(obj
                            .getJSONObject("negative_button")
                            .getJSONObject("text"));
                    if (obj.getJSONObject("negative_button").has("action")) {
                        popup.negativeButtonAction = PopupDefiner.fromJsonArray(obj
                                .getJSONObject("negative_button")
                                .getJSONArray("action"));
                    }
                }
                messages.add(popup);
            }

        } catch (JSONException e) {
            // Wrapping keeps the declared contract of a single IOException type for both network
            // and parse failures.
            throw new IOException(e);
        }

        return messages;
    }

    @Override
    protected void onResult(ControllerType controller, List<PopupDefiner> result) {
        // The request can finish after the activity has stopped running; in that case no dialogs
        // are shown.
        if (this.activity.isRunning()) {
            for (PopupDefiner pd : result) {
                // The check uses the model's current record rather than the set sent with the
                // request, so an id marked in the meantime is still skipped.
                if (!model.hasMessageAppeared(pd.id)) {
                    // Each unseen message opens its own dialog, so several can be stacked.
                    showDialog(this.activity, pd, actionPerformer, this.activity::trackEvent);
                }
            }
        }
    }

    public static void showDialog(Context context,
                                  PopupDefiner pd,
                                  ActionPerformer actionPerformer,
                                  Consumer2<String, String> trackFunction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (pd.title != null) {
            builder.setTitle(pd.title);
        }
        builder.setMessage(pd.message);
        // On a click the commands run first, then the dialog closes, then the click is tracked
        // with the message id; exit_this_view therefore finishes the activity before the dismiss.
        builder.setPositiveButton(pd.positiveButtonText, ((dialogInterface, which) -> {
            performAction(pd.positiveButtonAction, actionPerformer);
            dialogInterface.dismiss();
            trackFunction.accept("ServerMessagePositiveButton", pd.id);
        }));
        // The neutral and negative buttons are added only when their text was present in the
        // reply.
        if (pd.neutralButtonText != null) {
            builder.setNeutralButton(pd.neutralButtonText, ((dialogInterface, which) -> {
                performAction(pd.neutralButtonAction, actionPerformer);
                dialogInterface.dismiss();
                trackFunction.accept("ServerMessageNeutralButton", pd.id);
            }));
        }
        if (pd.negativeButtonText != null) {
            builder.setNegativeButton(pd.negativeButtonText, ((dialogInterface, which) -> {
                performAction(pd.negativeButtonAction, actionPerformer);
                dialogInterface.dismiss();
                trackFunction.accept("ServerMessageNegativeButton", pd.id);
            }));
        }
        AlertDialog dialog = builder.create();
        // Turning off both outside taps and the back key leaves the buttons as the only way to
        // close the dialog; a positive button is always set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Tracked once per dialog shown, separately from the click events.
        trackFunction.accept("ServerMessageDisplayed", pd.id);
    }

    /**
     * Commands run in list order, so ["never_show_again","exit_this_view"] records the id before
     * the activity finishes; unknown command names are skipped silently.
     */
    private static void performAction(List<PopupDefiner.ButtonAction> action, ActionPerformer actionPerformer) {
        if (action == null) {
            return;
        }
        for (PopupDefiner.ButtonAction a : action) {
            if (a.command.equals("never_show_again")) {
                actionPerformer.neverShowAgain.accept(a.args);
            } else if (a.command.equals("exit_this_view")) {
                actionPerformer.exitThisView.accept(a.args);
            } else if (a.command.equals("open_url")) {
                actionPerformer.openUrl.accept(a.args);
            }
        }
    }

    @Override
    protected void onError(ControllerType controller, Exception e) {
        // Failures are only printed, so a network or parse error means no messages are shown.
        e.printStackTrace();
    }

    /**
     * Starts the request without an argument.
     *
     * @param controller The controller that will receive the data.
     */
    public void start(ControllerType controller) {
        // The argument type is Void, so null is the only argument to pass.
        this.start(controller, null);
    }

    @Override
    protected boolean shouldCountRequest() {
        return false;
    }

    /**
     * Fields are filled only by executeCall; id, message and positiveButtonText are always set
     * there, and the other fields may be null.
     */
    public static class PopupDefiner {
        String id;
        String message;
        String title;
        String positiveButtonText;
        List<ButtonAction> positiveButtonAction;
        String neutralButtonText;
        List<ButtonAction> neutralButtonAction;
        String negativeButtonText;
        List<ButtonAction> negativeButtonAction;

        public static class ButtonAction {
            List<String> args;
            String command;
        }

        /**
         * Each element must have a string command, or a JSONException is thrown; args is optional
         * and stays null when absent, and every args entry is read with getString.
         */
        static List<ButtonAction> fromJsonArray(JSONArray arr) throws JSONException {
            List<ButtonAction> res = new LinkedList<>();
            for (int j = 0; j < arr.length(); ++j) {
                JSONObject obj = arr.getJSONObject(j);
                ButtonAction action = new ButtonAction();
                action.command = obj.getString("command");
                if (obj.has("args")) {
                    action.args = new LinkedList<>();
                    JSONArray args = obj.getJSONArray("args");
                    for (int i = 0; i < args.length(); ++i) {
                        action.args.add(args.getString(i));
                    }
                }
                res.add(action);
            }
            return res;
        }
    }
}
