/*
 * Screen for sending a request: the user picks a "new" or "update" request type, enters a name, a
 * singer and an e-mail, and taps submit. onCreateContent sets the layout and calls initViews,
 * which makes this activity the click and focus listener for the three inputs, the type toggles
 * and the submit button. isUpdate is the shared state: the toggles set it, updateRequestTypeViews
 * draws it and getRequestType turns it into the request string. When a connection exists, the name
 * is not blank and the e-mail is valid, the e-mail is saved and a URL is built from a
 * RequestObject. RequestSendTask then sends that URL off the UI thread.
 */
package com.android.internal.commons;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.commons.model.RequestObject;

import java.lang.ref.WeakReference;

public class RequestNewRingActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * false means a new request and true means an update, so "new" is the selection shown at
	 * start.
	 */
	private boolean isUpdate = false;

	private EditText nameInput;
	private EditText singerInput;
	private EditText mailInput;

	/**
	 * Built at field initialization with this activity passed in, and set on all three inputs in
	 * initViews.
	 */
	private TextView.OnEditorActionListener editorActionListener = new EditorActionHandler(this);

	@Override
	public String getBannerAdUnitId() {
		return getString(StringIds.admod_ad_rq_banner_unit_id);
	}

	/**
	 * Shows the chosen type with the checked icon at full opacity and the other type with the
	 * unchecked icon at half opacity. It looks views up by id, so it must run after
	 * setContentView.
	 */
	private void updateRequestTypeViews() {
		if (isUpdate) {
			findViewById(IdRes.img_request_new)
					.setBackgroundResource(AppResources.icon_check_request);
			findViewById(IdRes.img_request_new).setAlpha(0.5f);
			findViewById(IdRes.txt_request_new).setAlpha(0.5f);

			findViewById(IdRes.img_request_update)
					.setBackgroundResource(AppResources.icon_checked_request);
			findViewById(IdRes.img_request_update).setAlpha(1f);
			findViewById(IdRes.txt_request_update).setAlpha(1f);
		} else {
			findViewById(IdRes.img_request_new)
					.setBackgroundResource(AppResources.icon_checked_request);
			findViewById(IdRes.img_request_new).setAlpha(1f);
			findViewById(IdRes.txt_request_new).setAlpha(1f);

			findViewById(IdRes.img_request_update)
					.setBackgroundResource(AppResources.icon_check_request);
			findViewById(IdRes.img_request_update).setAlpha(0.5f);
			findViewById(IdRes.txt_request_update).setAlpha(0.5f);
		}
	}

	private void initViews() {
		// Draws the starting selection from isUpdate before any listener is attached.
		updateRequestTypeViews();

		nameInput = (EditText) findViewById(IdRes.edt_name);
		singerInput = (EditText) findViewById(IdRes.edt_singer);
		mailInput = (EditText) findViewById(IdRes.edt_mail);

		// Prefills the e-mail with the one stored by the last successful submit. The field stays
		// blank when nothing is stored.
		String last_mail = AppPrefs.getInstance().getLastMail();
		if (!TextUtils.isEmpty(last_mail)) {
			mailInput.setText(last_mail);
		}

		nameInput.setOnClickListener(this);
		singerInput.setOnClickListener(this);
		mailInput.setOnClickListener(this);

		nameInput.setOnFocusChangeListener(this);
		singerInput.setOnFocusChangeListener(this);
		mailInput.setOnFocusChangeListener(this);

		nameInput.setOnEditorActionListener(editorActionListener);
		singerInput.setOnEditorActionListener(editorActionListener);
		mailInput.setOnEditorActionListener(editorActionListener);

		findViewById(IdRes.img_request_new).setOnClickListener(this);
		findViewById(IdRes.txt_request_new).setOnClickListener(this);
		findViewById(IdRes.img_request_update).setOnClickListener(this);
		findViewById(IdRes.txt_request_update).setOnClickListener(this);

		findViewById(IdRes.btn_submit).setOnClickListener(this);
	}

	private String getRequestType() {
		return isUpdate ? "update" : "new";
	}

	/**
	 * The e-mail field is left as is, so the next request reuses it, and focus goes back to the
	 * name field.
	 */
	private void clearInputs() {
		nameInput.setText("");
		singerInput.setText("");
		nameInput.requestFocus();
	}

	// Resets all inputs to the normal typeface and highlights the given one
	private void applyTypefaces(EditText editCurrent) {
		nameInput.setTypeface(AppUtils.getNormalTypeface(getApplicationContext()));
		singerInput.setTypeface(AppUtils.getNormalTypeface(getApplicationContext()));
		mailInput.setTypeface(AppUtils.getNormalTypeface(getApplicationContext()));

		// Runs after the reset so that the given field ends highlighted even though it was one of
		// the three just reset.
		editCurrent.setTypeface(AppUtils.getFocusedTypeface(getApplicationContext()));
	}

	@Override
	protected int getProgressBarId() {
		return IdRes.progress_bar_loading;
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		// The layout must be set before initBaseViews and initViews, since both look views up by
		// id.
		setContentView(LayoutIds.activity_request_new_ring);
		initBaseViews();
		initViews();
	}

	public void clickBack(View v) {
		super.onBackPressed();
	}

	/**
	 * Checks run in order: connection, then name, then e-mail. The first failure shows a toast and
	 * focuses the field to fix, and singer may be blank. Example: a name of "  " fails isBlank, so
	 * msg_name_empty is shown, focus moves to the name field and the e-mail is not checked.
	 */
	public void clickSubmit(View v) {
		if (AppUtils.checkConnection(this, true)) {
			EditText targetEdit;
			if (AppUtils.isBlank(nameInput.getText().toString())) {
				Toast.makeText(getApplicationContext(), getString(StringIds.msg_name_empty),
						Toast.LENGTH_SHORT).show();
				targetEdit = nameInput;
			} else {
				if (AppUtils.isValidEmail(mailInput.getText().toString())) {
					// Saved before the send starts, so initViews prefills it next time whatever
					// the send's outcome.
					AppPrefs.getInstance().saveLastMail(mailInput.getText().toString());

					RequestObject requestObject = new RequestObject(getRequestType(), nameInput.getText(),
							singerInput.getText(), mailInput.getText());
					String url = AppConfig.getInstance().buildRequest(requestObject).getUrl();
					// THREAD_POOL_EXECUTOR lets this send run alongside other AsyncTasks instead
					// of waiting on the default serial executor.
					new RequestSendTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);

					// The return skips the focus request below, so the focus set by clearInputs on
					// the name field stays.
					clearInputs();
					return;
				} else {
					Toast.makeText(getApplicationContext(), getString(StringIds.msg_email_invalid),
							Toast.LENGTH_SHORT).show();
					targetEdit = mailInput;
				}
			}
			targetEdit.requestFocus();
		}
	}

	@Override
	public void onClick(View v) {
		EditText targetEdit;
		int id = v.getId();
		if (id == IdRes.edt_name) {
			targetEdit = nameInput;
		} else {
			if (id == IdRes.btn_submit) {
				clickSubmit(v);
				return;
			} else if (id == IdRes.edt_singer) {
				targetEdit = singerInput;
			} else if (id == IdRes.edt_mail) {
				targetEdit = mailInput;
			} else {
				if (id == IdRes.img_request_new || id == IdRes.txt_request_new) {
					isUpdate = false;
				} else if (id == IdRes.img_request_update || id == IdRes.txt_request_update) {
					isUpdate = true;
				}
				updateRequestTypeViews();
				return;
			}
		}
		targetEdit.requestFocus();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		if (id == IdRes.edt_name || id == IdRes.edt_singer || id == IdRes.edt_mail) {
			applyTypefaces((EditText) findViewById(id));
		}
	}

	/**
	 * Static, and holds the activity only through a WeakReference, so a pending task does not keep
	 * a closed activity from being collected.
	 */
	private static class RequestSendTask extends AsyncTask<String, Integer, Void> {

		private WeakReference<RequestNewRingActivity> activityRef;

		private RequestSendTask(RequestNewRingActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		protected Void doInBackground(String... args) {
			// Exceptions from the send are printed and swallowed, so the task always finishes with
			// null.
			try {
				ApiClient.sendRequest(args[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread before the send, so the toast appears when the
			// request starts, not when it ends. It is skipped if the activity has already been
			// collected.
			Activity activity = this.activityRef.get();
			if (activity != null) {
				Toast.makeText(activity, activity.getString(StringIds.msg_after_request),
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
