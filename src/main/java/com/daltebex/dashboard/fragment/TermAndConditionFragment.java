/*
 * Shows terms and conditions text read from a bundled HTML asset, and sets up the host activity's
 * toolbar. When the view is created, the layout is inflated, the TextView is bound, the toolbar is
 * switched to a titled mode with a back button, and the asset is read as UTF-8 and rendered as
 * styled HTML. The host must be HomeActivity, because every toolbar call casts to it.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class TermAndConditionFragment extends Fragment {
    private View mView;
    @BindView(R.id.tv_termAnsConditionText)
    TextView tv_termAnsConditionText;
    private Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreate runs before onCreateView, so updateToolbar can rely on this
        // field being set.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_term_condition, container, false);
        // Must run before initialiseUI, which writes into the bound TextView.
        ButterKnife.bind(this, mView);
        updateToolbar();
        initialiseUI();
        return mView;
    }

    private void initialiseUI() {
        AssetManager assetManager = getActivity().getBaseContext().getAssets();
        String terms_conditions = null;
        try {
            InputStream in = assetManager.open("t_and_c.html", AssetManager.ACCESS_BUFFER);
            // StreamToString reads to the end of the stream but does not close it, so it is closed
            // here.
            terms_conditions = StreamToString(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Html.fromHtml turns the tags in the file into styled spans for the TextView.
        tv_termAnsConditionText.setText(Html.fromHtml(terms_conditions));
    }


    /**
     * Returns "" for a null stream. Otherwise it decodes the whole stream as UTF-8 into memory.
     */
    public static String StreamToString(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }

        Writer writer = new StringWriter();

        char[] buffer = new char[1024];

        Reader reader = new BufferedReader
                (new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        int n;
        // Each read returns up to 1024 chars, and only the n chars read are written. A 2500-char
        // file reads 1024, 1024 and 452, and then -1 ends the loop.
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    protected void updateToolbar() {
        /*
         * This function is used to update the Toolbar UI
         *
         * */

        ((HomeActivity) mActivity).setToolbarTitleText("Terms & Conditions");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }
}
