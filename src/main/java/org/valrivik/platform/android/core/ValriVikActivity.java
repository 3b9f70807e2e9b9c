/*
 * Base activity that carries a variant string from one screen to the next. getVariant reads it
 * from the launch intent, or falls back to provideVariant, and both start helpers copy it into
 * every intent they build, so the launched screen sees the same value. Menu icons and the toolbar
 * navigation icon are tinted with the same action bar color. The snackbar helpers attach to the
 * content view and show nothing when that view cannot be found.
 */
package org.valrivik.platform.android.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jrummyapps.android.tinting.MenuTint;

import org.valrivik.platform.android.R;

import timber.log.Timber;

public abstract class ValriVikActivity extends AppCompatActivity {

    private static final String EXTRA_VARIANT_KEY = "EXTRA_VARIANT_KEY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate because window features must be requested before any
        // content is added to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Gets the variant passed as a launch argument.
     * Defaults to {@link #provideVariant()} if no variant is passed as argument.
     */
    public final String getVariant() {
        Bundle extras = getIntent().getExtras();
        // A key that is present but holds null also falls back. For example, an intent with no
        // extras returns provideVariant(), which is null unless a subclass overrides it.
        return (extras != null && extras.getString(EXTRA_VARIANT_KEY) != null
                ? extras.getString(EXTRA_VARIANT_KEY)
                : provideVariant());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean res = super.onPrepareOptionsMenu(menu);
        // Runs on every menu preparation, so icons added or changed by the super call are tinted
        // too.
        MenuTint.colorIcons(this, menu, ContextCompat.getColor(this, R.color.actionbar_icon_tint));
        return res;
    }

    public void setupNavigationButton(Toolbar toolbar) {
        // The instance form uses the standard back drawable and maps the click to onBackPressed.
        setupNavigationButton(this, toolbar, R.drawable.sdk_back,
                R.color.actionbar_icon_tint, view -> onBackPressed());
    }

    public static void setupNavigationButton(Context context, Toolbar toolbar, int drawable,
                                             final int tintColor,
                                             View.OnClickListener listener) {
        toolbar.setNavigationIcon(drawable);
        // The tint is posted so it runs on the UI thread after the icon has been set. mutate()
        // gives this drawable its own state, so the color filter does not spread to other users of
        // the same drawable resource.
        toolbar.post(() -> {
            Drawable icon = toolbar.getNavigationIcon();
            icon.mutate();
            icon.setColorFilter(
                    ContextCompat.getColor(context, tintColor),
                    PorterDuff.Mode.SRC_ATOP);
        });
        toolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Don't call this method directly, call {@link #getVariant()} instead.
     */
    @Nullable
    protected String provideVariant() {
        // The default null makes getVariant return null when no variant was passed in the intent.
        return null;
    }

    //region SnackBar convenience methods

    public void showErrorRetrySnackBar(@Nullable final Runnable retry) {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            // The indefinite duration keeps the snackbar up until it is dismissed. With a null
            // retry no action button is added, so the message has no button.
            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error), Snackbar.LENGTH_INDEFINITE);
            if (retry != null) {
                sb.setAction(getString(R.string.sdk_retry), v -> retry.run());
            }
            sb.show();
        }
    }

    public void showErrorNotAuthenticatedSnackBar() {
        View view = findViewById(android.R.id.content);
        if (view != null) {

            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error_not_authenticated), Snackbar.LENGTH_INDEFINITE);
            sb.setAction(getString(R.string.sdk_login), v -> {
                Uri.Builder uri = new Uri.Builder()
                        .scheme(getString(R.string.pc_scheme))
                        .authority("authentication.plugin.app.example");
                String variant = getVariant();
                if (variant != null) {
                    uri.appendPath(variant);
                }
                uri
                        .appendPath("status");
                openUrl(uri
                        .build()
                        .toString());
            });
            // Lets the longer error text wrap over up to 5 lines.
            setSnackBarMaxLines(sb, 5);
            sb.show();
        }
    }

    public void showErrorNoPushTokenSnackBar() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error_no_push_token), Snackbar.LENGTH_INDEFINITE);
            setSnackBarMaxLines(sb, 5);
            sb.show();
        }
    }

    public void showErrorNoBleSnackBar() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error_no_ble), Snackbar.LENGTH_INDEFINITE);
            setSnackBarMaxLines(sb, 5);
            sb.show();
        }
    }

    public void showUsedCacheSnackBar() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            // The short duration dismisses itself, unlike the indefinite error snackbars above.
            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error_but_cache), Snackbar.LENGTH_SHORT);
            sb.show();
        }
    }

    public void showErrorRefreshingCacheSnackBar() {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar sb = Snackbar.make(view, getString(R.string.sdk_error_refreshing_cache), Snackbar.LENGTH_SHORT);
            sb.show();
        }
    }

    /**
     * Scans only the direct children of the snackbar view. Button is excluded because it extends
     * TextView, and the last matching child wins. If the message view is nested deeper, nothing is
     * changed and an error is logged.
     */
    private void setSnackBarMaxLines(Snackbar sb, int maxLines) {
        ViewGroup snackbarLayout = (ViewGroup) sb.getView();
        TextView text = null;
        for (int i = 0; i < snackbarLayout.getChildCount(); i++) {
            View child = snackbarLayout.getChildAt(i);
            if (child instanceof TextView && !(child instanceof Button)) {
                text = (TextView) child;
            }
        }
        if(text != null) {
            text.setMaxLines(maxLines);
        } else {
            Timber.e("Shit man, we couldn't find the snackbar's textview");
        }
    }

    //endregion

    //region Start Activity/Fragment convenience methods

    /**
     * Convenience method to start a {@link ValriVikFragment} in a {@link GenericActivity}
     *
     * @param fragClass
     * @param args      Agruments to be passed to the fragment
     * @param headless  Whether the fragment is "headless", ie if its toolbar should be displayed
     *                  and if it should use the {@link android.app.ActionBar} to display its menu.
     */
    public void startGenericActivity(
            Class<? extends ValriVikFragment> fragClass,
            Bundle args,
            boolean headless) {
        Intent intent = new Intent(this, GenericActivity.class);
        intent.putExtra("FRAGMENT_ARGS_KEY", args);
        // A Class object is Serializable, so it can travel as an intent extra.
        intent.putExtra("FRAGMENT_CLASS_KEY", fragClass);
        intent.putExtra("IS_HEADLESS_KEY", headless);
        // Forwards the variant so the started activity's getVariant returns the same value. A null
        // value is still stored, and the receiver then falls back to its own provideVariant.
        intent.putExtra(EXTRA_VARIANT_KEY, getVariant());
        startActivity(intent);
    }

    public void startActivity(Class<? extends ValriVikActivity> activityClass, @Nullable Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        // The caller's extras are copied first, so the variant put afterwards overwrites any
        // EXTRA_VARIANT_KEY they contain.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_VARIANT_KEY, getVariant());
        startActivity(intent);
    }

    //endregion

    public void openUrl(String url) {
        ((GlobalContext) getApplicationContext()).openUrl(this, url);
    }
}
