/*
 * Confirmation dialog for cancelling a resale posting. onCreate builds the presenter from the
 * fragment arguments, and the Okay button starts the delete request, whose result goes to the
 * listener set on this fragment.
 */
package com.dranotix.tickets.resale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

/**
 * Fragment class for cancel posting view.
 */
public final class TmxCancelResaleView extends DialogFragment {
    private TmxCancelResalePresenter mPresenter;
    private TmxCancelResaleListener mListener;

    public static TmxCancelResaleView newInstance(Bundle bundle) {
        TmxCancelResaleView fragment = new TmxCancelResaleView();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands over whatever listener is set at this point, so setListener has to be called
        // before onCreate; a later call never reaches the model.
        mPresenter = new TmxCancelResalePresenter(getContext(), getArguments());
        mPresenter.setListener(mListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cancelResaleLayout = inflater.inflate(R.layout.tickets_fragment_cancel_resale_dialog, container, false);
        AppCompatButton btnCancel = cancelResaleLayout.findViewById(R.id.tickets_btn_cancel_resale);
        AppCompatButton btnOkay = cancelResaleLayout.findViewById(R.id.tickets_btn_okay_resale);

        btnCancel.setOnClickListener(CancelListener);
        btnOkay.setOnClickListener(OkayListener);
        return cancelResaleLayout;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog's title bar so only the inflated layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private final View.OnClickListener CancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the model's listener, context and presenter before dismissing, so no callback
            // comes back from a cancelled dialog.
            mPresenter.clearState();
            dismiss();
        }
    };

    private final View.OnClickListener OkayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first is harmless, because the model keeps its own context reference and
            // the request goes on after the fragment is gone.
            dismiss();
            mPresenter.deleteResale();
        }
    };

    public void setListener(TmxCancelResaleListener listener) {
        this.mListener = listener;
    }
}
