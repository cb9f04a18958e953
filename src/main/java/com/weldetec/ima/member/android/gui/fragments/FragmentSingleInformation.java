/*
 * Shows one role information item and wires its buttons to their actions. The item and its
 * settings arrive as fragment arguments built by newInstance. loadSavedData reads them and fills
 * the title, description, date, QR and image views and the copy, link, consume, pay and Parakey
 * buttons. loadInformations later refetches the item and runs loadSavedData(null) again, so that
 * method must cope with a null bundle. Background requests go through AsyncExecutor tasks or
 * RxJava subscriptions, and a field stays non-null while each request runs so repeated taps are
 * ignored. The gift card and discount flows may ask for location permission, take one location
 * fix, post the redeem or discount request, and then start GiftcardActivity or DiscountActivity
 * for a result.
 */
package com.weldetec.ima.member.android.gui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.cache.type.MembershipsRoleCache;
import com.weldetec.ima.member.android.gui.activities.DiscountActivity;
import com.weldetec.ima.member.android.gui.activities.GiftcardActivity;
import com.weldetec.ima.member.android.gui.activities.HtmlViewActivity;
import com.weldetec.ima.member.android.gui.activities.MainActivity;
import com.weldetec.ima.member.android.gui.base.FragmentBase;
import com.weldetec.ima.member.android.gui.base.callbacks.FragmentCallback;
import com.weldetec.ima.member.android.gui.fragments.dialog.ImageDialog;
import com.weldetec.ima.member.android.gui.fragments.membershiprole.MembershipRoleFragment;
import com.weldetec.ima.member.android.gui.views.CustomButton;
import com.weldetec.ima.member.android.services.base.CacheService;
import com.weldetec.ima.member.android.services.tasks.LoadInfoImageTask;
import com.weldetec.ima.member.android.services.tasks.UpdateInfoStatusTask;
import com.weldetec.ima.member.android.types.discount.DiscountResponseModel;
import com.weldetec.ima.member.android.types.giftcard.GiftCardResponseModel;
import com.weldetec.ima.member.android.util.AsyncExecutor;
import com.weldetec.ima.member.android.util.ConfigurationProvider;
import com.weldetec.ima.member.android.util.Util;
import com.weldetec.ima.member.android.webapi.service.InformationService;
import com.weldetec.ima.member.android.webapi.service.ParakeyService;
import com.weldetec.ima.member.android.webapi.service.PayService;
import com.weldetec.ima.member.android.webapi.service.RoleService;
import com.weldetec.ima.member.android.webapi.types.informations.DiscountResponse;
import com.weldetec.ima.member.android.webapi.types.informations.RedeemResponse;
import com.weldetec.ima.member.android.webapi.types.parakey.ActivateResponse;
import com.weldetec.ima.member.android.webapi.types.paydata.PayResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoImageResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoResponse;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.types.Enums;

import java.util.concurrent.Executors;
import java.util.function.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The type argument is the result type of the inherited asyncExecutor. This fragment is that
 * executor's callback: the large QR or image for the dialog comes back through onExecuteSucceded
 * and onExecuteFailed further down.
 */
public class FragmentSingleInformation extends FragmentBase<RoleInfoImageResponse> {
    CustomButton mButtonConsume;
    CustomButton mCopyButton;
    CustomButton mHiddenLinkButton;
    /**
     * The item being shown. It is set from the arguments, or replaced after a refetch. Most
     * handlers dereference it without a null check; only the consume click checks it.
     */
    RoleInfoRowResponse currentInfo;
    ImageView mQR;
    ImageView mImage;
    /**
     * Assigned in onAttach by casting the host activity, so the host must implement
     * FragmentCallback.
     */
    FragmentCallback mParentCallback;
    Bitmap qr;
    Bitmap image;

    TextView mTxtDateDisplay;
    TextView mTxtDesc;
    TextView mTxtTitle;
    CustomButton mButtonBuy;
    CustomButton mButtonParakey;

    int extraMemberRoleId;
    int extraMemberId;
    int extraInfoId;
    int extraDateDisplayTypeId;
    /**
     * Sets both the Parakey button label and the click action. It becomes NoMail when the
     * arguments lack the key, and Version1 after a successful activation.
     */
    Enums.ParakeyMail extraParakeyMail;
    String extraParakeyApp;
    String extraParakeyInstall;
    CacheService cacheService;
    boolean isRotaded = false;
    RoleService mRoleService;
    /**
     * The last image dialog opened. A QR or image tap opens a new one only when this is null or no
     * longer visible.
     */
    ImageDialog currentDialog;

    /**
     * Passed as the request code when the consume fragment gets this fragment as its target.
     */
    private final int REQUEST_CODE_LOAD_INFOS = 1;
    /**
     * Permission request codes. onRequestPermissionsResult uses them to pick the discount or gift
     * card flow once the user answers.
     */
    private final int REQUEST_CODE_PREMISSION_LOCATION_DISCOUNT = 101;
    private final int REQUEST_CODE_PREMISSION_LOCATION_GIFTCARD = 102;

    ScrollView mInfoView;


    @Override
    protected void activityCreated(Bundle savedInstanceState) {
        // Arguments survive recreation, so the views are rebuilt from the same item each time the
        // activity is created.
        loadSavedData(getArguments());
    }

    private void getDisplayImage(int memberRoleId, int infoId, Enums.RoleInformationImageTypeEnum type) {
        // Allows only one large-image load at a time. Both callbacks reset asyncExecutor to null.
        if (asyncExecutor != null)
            return;
        try {
            // The large-attachment method loads the full-size picture for the dialog.
            // type.getValue() is sent as the third Integer argument after the member role id and
            // the info id.
            asyncExecutor = new AsyncExecutor<Integer, RoleInfoImageResponse, RoleService>(RoleService.getInfoAttachmentLargeMethod(), this, mRoleService);
            // Each call gets a new single-thread executor, so this load does not wait behind any
            // other task the fragment has started.
            asyncExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), memberRoleId, infoId, type.getValue());
        } catch (Exception ex) {
        }
    }

    // Requests location updates and hands the first received location to the consumer, then stops the updates.
    public Location getLocation(final Consumer<Location> locationConsumer) {
        // The method always returns null; the location is delivered only through locationConsumer.
        final FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.getContext());
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the first location in the batch is used. The callback then unregisters
                // itself, so the consumer is called at most once per request.
                Location l = locationResult.getLocations().get(0);
                locationConsumer.accept(l);
                fusedLocationClient.removeLocationUpdates(this);
            }
        };
        // Without fine location permission no update is requested and the consumer is never
        // called, so a caller waiting on it does not continue.
        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Looper.myLooper() delivers the callback on the calling thread's looper. The callers
            // here run on the UI thread from a click or a permission result.
            fusedLocationClient.requestLocationUpdates(getLocationRequest(), locationCallback, Looper.myLooper());
        }
        return null;
    }

    /**
     * Zero intervals with high accuracy ask for a fix as soon as possible. Together with the
     * callback removing itself, this makes the request a one-shot lookup.
     */
    public LocationRequest getLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(0l);
        locationRequest.setFastestInterval(0l);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    private void getImage(int memberRoleId, int infoId, int type, ImageView imageView) {
        try {
            // The view is tagged with the info id and is also given to LoadInfoImageTask along
            // with that id.
            imageView.setTag(infoId);
            LoadInfoImageTask task = new LoadInfoImageTask(RoleService.getInfoAttachmentLargeMethod(), mRoleService, imageView, infoId);
            // The type is the raw int value of RoleInformationImageTypeEnum: QR for mQR and Image
            // for mImage.
            task.executeOnExecutor(Executors.newSingleThreadExecutor(), memberRoleId, infoId, type);
        } catch (NoSuchMethodException ex) {
            // Getting the service method can throw NoSuchMethodException; it is only logged, and
            // the view keeps its layout content.
            Log.e("FragmentS.getImage", ex.getMessage());
        }
    }

    /**
     * The argument keys must match those read in loadSavedData. The message is only used to set
     * the action bar title, and dateDisplayTypeId is passed on to Util.getDateDisplay.
     */
    public static FragmentSingleInformation newInstance(RoleInfoRowResponse info, int dateDisplayTypeId, int memberId, int memberRoleId, int parakeyMail, String parakeyApp, String parakeyInstall, String message) {
        FragmentSingleInformation newInstance = new FragmentSingleInformation();

        Bundle args = new Bundle();
        args.putParcelable("ExtraInfo", info);
        args.putInt("ExtraDateDisplayType", dateDisplayTypeId);
        args.putInt("MemberId", memberId);
        args.putInt("ExtraMemberRoleId", memberRoleId);
        args.putInt("ExtraMemberRoleParakeyMail", parakeyMail);
        args.putString("ExtraMemberRoleParakeyApp", parakeyApp);
        args.putString("ExtraMemberRoleParakeyInstall", parakeyInstall);
        args.putString("MemberRoleCommunicationTypeName", message);
        newInstance.setArguments(args);
        return newInstance;
    }
    /**
     * Each of these is non-null while its request runs and blocks a second request of the same
     * kind. The pay and activate callbacks set their field back to null on success and on failure.
     */
    AsyncExecutor<Integer, PayResponse, PayService> payExecutor = null;
    AsyncExecutor<Integer, ActivateResponse, ParakeyService> activateParakeyExecutor = null;
    /**
     * Neither callback in loadInformations clears this field. After the first fetch, only
     * loadInformations(true) can start another.
     */
    AsyncExecutor<MembershipsRoleCache, RoleInfoResponse, RoleService> updateInformationsTask = null;
    /**
     * Activates Parakey for the member role and current item. The parent progress indicator stays
     * shown until one of the callbacks hides it.
     */
    private void onActivateParakey() {
        try {
            if (activateParakeyExecutor != null)
                return;
            mParentCallback.showProgress(true);
            AsyncExecutor.ExecuteCallback<ActivateResponse> cb = new AsyncExecutor.ExecuteCallback<ActivateResponse>() {
                @Override
                public void onExecuteSucceded(ActivateResponse result) {
                    mParentCallback.hideProgress();
                    activateParakeyExecutor = null;
                    // On success the state moves to Version1, so the label becomes unlock or
                    // install and the next tap opens the Parakey app instead of activating again.
                    extraParakeyMail = Enums.ParakeyMail.Version1;
                    setParakeyButtonText();
                    // The success dialog uses the title and message returned by the server.
                    showAlertDialog(result.getTitle(), result.getMessage(), R.drawable.ic_action_warning);
                }

                @Override
                public void onExecuteFailed(Enums.ResponseEnum code, String message) {
                    mParentCallback.hideProgress();
                    activateParakeyExecutor = null;
                    showAlertDialog(R.string.title_error, message, R.drawable.ic_action_warning);
                }
            };
            activateParakeyExecutor = new AsyncExecutor<Integer, ActivateResponse, ParakeyService>(ParakeyService.getParakeyActivateMethod(), cb, new ParakeyService());
            // The arguments are sent in this order: member role id, then info id.
            activateParakeyExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), extraMemberRoleId, currentInfo.getId());
        } catch (Exception e) {
        }
    }

    private void onParakeyButtonClick() {

        // Both values stay 0 for Version1 and NoParakey, so those cases show no dialog. For
        // example, NoMail sets the no-mail title and message and shows an error dialog. Any other
        // enum value falls to the version error.
        int message = 0, title = 0;
        switch (extraParakeyMail) {
            case Version1:
                startParakeyApp();
                break;
            case NoParakey:
                onActivateParakey();
                break;
            case NoMail:
                title = R.string.paraykey_error_nomail_title;
                message = R.string.paraykey_error_nomail_message;
                break;
            default:
                title = R.string.paraykey_error_version_title;
                message = R.string.paraykey_error_version_message;
                break;
        }
        if (message != 0)
            showAlertDialog(title, message, R.drawable.ic_action_error);

    }

    private void startParakeyApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // First tries to open the app URI held in extraParakeyApp.
            intent.setData(Uri.parse(extraParakeyApp));
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // When no activity can handle the app URI, opens the install URI instead. This second
            // startActivity is not inside a try.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(extraParakeyInstall));
            getActivity().startActivity(intent);
        }
    }

    private void updateRead(Enums.MemberInformationStatusType type, String code) {
        // Sends the given status for the current item, with the item's copy content as the code.
        // loadSavedData calls this with Read each time it runs with an item, including after a
        // refetch.
        UpdateInfoStatusTask task = new UpdateInfoStatusTask(this.mRoleService, currentInfo.getId(), extraMemberId, code, type, extraMemberRoleId);
        task.executeOnExecutor(Executors.newSingleThreadExecutor(), true);
    }

    @Override
    protected void loadInternalViews(View view) {
        mTxtDesc = view.findViewById(R.id.offer_description);
        mCopyButton = view.findViewById(R.id.button_copy_code);

        mHiddenLinkButton = view.findViewById(R.id.button_hidden_link);

        mButtonConsume = view.findViewById(R.id.button_consume);
        mInfoView = view.findViewById(R.id.info_scrollview);
        mQR = view.findViewById(R.id.qr_image);

        mImage = view.findViewById(R.id.info_detail_image);


        mTxtDateDisplay = view.findViewById(R.id.offer_date_display);
        mTxtTitle = view.findViewById(R.id.offer_title);
        mButtonBuy = view.findViewById(R.id.button_information_pay);
        mButtonParakey = view.findViewById(R.id.button_parakey);
    }

    @Override
    protected void loadNewData() {

    }

    @Override
    protected void loadSavedData(Bundle bundle) {
        // A null bundle is the refetch path: the extras from the first load are kept and only
        // currentInfo has changed.
        if (bundle != null) {
            currentInfo = bundle.getParcelable("ExtraInfo");
            extraMemberId = bundle.getInt("MemberId");
            extraMemberRoleId = bundle.getInt("ExtraMemberRoleId");
            // Without this key the item is treated as NoMail, and the app and install URIs stay
            // null.
            if (bundle.containsKey("ExtraMemberRoleParakeyMail")) {
                extraParakeyMail = Enums.ParakeyMail.getEnum(bundle.getInt("ExtraMemberRoleParakeyMail"));
                extraParakeyApp = bundle.getString("ExtraMemberRoleParakeyApp");
                extraParakeyInstall = bundle.getString("ExtraMemberRoleParakeyInstall");
            } else
                extraParakeyMail = Enums.ParakeyMail.NoMail;
            extraDateDisplayTypeId = bundle.getInt("ExtraDateDisplayType");
        }
        // The RoleService is created once and reused by the image loads, the status update and the
        // refetch.
        if (mRoleService == null)
            mRoleService = new RoleService();
        cacheService = CacheService.getInstance();
        // Without an item the views keep their layout defaults and no listeners are set.
        if (currentInfo == null)
            return;
        updateRead(Enums.MemberInformationStatusType.Read, currentInfo.getCopyContent());
        // The QR thumbnail is loaded into the view. A tap on it loads the large QR through
        // getDisplayImage, which shows it in a dialog.
        if (currentInfo.getHasQR()) {
            getImage(extraMemberRoleId, currentInfo.getId(), Enums.RoleInformationImageTypeEnum.QR.getValue(), mQR);
            mQR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This skips the load while a dialog from an earlier tap is still visible.
                    // getDisplayImage also ignores the tap while a load is still running.
                    if (currentDialog == null || !currentDialog.isVisible()) {
                        mParentCallback.showProgress(false);
                        getDisplayImage(extraMemberRoleId, currentInfo.getId(), Enums.RoleInformationImageTypeEnum.QR);
                    }
                }
            });
        } else mQR.setVisibility(View.GONE);
        // The main image follows the same pattern as the QR: a thumbnail in the view, and a large
        // version in a dialog on tap.
        if (currentInfo.getHasImage()) {
            getImage(extraMemberRoleId, currentInfo.getId(), Enums.RoleInformationImageTypeEnum.Image.getValue(), mImage);
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currentDialog == null || !currentDialog.isVisible()) {
                        mParentCallback.showProgress(false);
                        getDisplayImage(extraMemberRoleId, currentInfo.getId(), Enums.RoleInformationImageTypeEnum.Image);
                    }
                }
            });
        } else mImage.setVisibility(View.GONE);

        // Non-Parakey items hide the button. For Parakey items, the label depends on
        // extraParakeyMail.
        if (currentInfo.isParakey()) {
            setParakeyButtonText();
            mButtonParakey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onParakeyButtonClick();
                }
            });
        } else
            mButtonParakey.setVisibility(View.GONE);

        mTxtDesc.setText(currentInfo.getDescription());
        mTxtTitle.setText(currentInfo.getTitle());
        // The date text is built here but only set on mTxtDateDisplay near the end of this method.
        String display = Util.getDateDisplay(getActivity(), currentInfo.getFromDate(), currentInfo.getToDate(), currentInfo.getPublishedDate(), extraDateDisplayTypeId);

        // getCopyContent must not be null here. A non-empty code goes into the button label, and a
        // tap copies it to the clipboard and confirms with a toast.
        if (!currentInfo.getCopyContent().isEmpty()) {
            mCopyButton.setText(getActivity().getString(R.string.title_copy, currentInfo.getCopyContent()));
            mCopyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("CODE", currentInfo.getCopyContent());
                    clipboard.setPrimaryClip(clipData);
                    Toast.makeText(parentActivity, parentActivity.getString(R.string.text_copy_done, currentInfo.getCopyContent()), Toast.LENGTH_LONG).show();
                }
            });
        } else
            mCopyButton.setVisibility(View.GONE);


        if (!currentInfo.getLinkUrl().isEmpty()) {

            // An empty link title falls back to the URL itself as the button text.
            String linkTitle = currentInfo.getLinkTitle().isEmpty() ? currentInfo.getLinkUrl() : currentInfo.getLinkTitle();
            mHiddenLinkButton.setText(linkTitle);
            mHiddenLinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = currentInfo.getLinkUrl();
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        if (currentInfo.isLinkIsExternal()) {
                            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(openURL);
                        } else {
                            Intent html = new Intent(getActivity(), HtmlViewActivity.class);
                            html.setData(Uri.parse("infolink:"+ currentInfo.getLinkUrl()));
                            startActivity(html);
                        }
                    } else {
                        // Any other scheme is first offered to the system. If no activity handles
                        // it, the link falls back to the in-app HtmlViewActivity.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Intent html = new Intent(getActivity(), HtmlViewActivity.class);
                            html.setData(Uri.parse("infolink:" + currentInfo.getLinkUrl()));
                            startActivity(html);
                        }

                    }
                }
            });
        }
        else{
            mHiddenLinkButton.setVisibility(View.GONE);
        }




        // Adds a blank line, a bold heading and one line per used entry. For example, ["a","b"]
        // adds "\n\n" + heading + "\na\nb\n". setText above resets the text first, so a refetch
        // does not add the block twice.
        if (currentInfo.getConsumableUsed() != null && !currentInfo.getConsumableUsed().isEmpty()) {
            mTxtDesc.append("\n");
            mTxtDesc.append("\n");
            mTxtDesc.append(Html.fromHtml("<B>" + getString(R.string.title_consume_used) + "</B>"));
            mTxtDesc.append("\n");
            for (String textToAppend : currentInfo.getConsumableUsed()) {
                mTxtDesc.append(textToAppend);
                mTxtDesc.append("\n");
            }

        }
        // The routing has a fixed order: extended redeem first, then extended or single discount,
        // and otherwise the plain consume fragment.
        if (currentInfo.isConsumable()) {
            mButtonConsume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentInfo != null && currentInfo.isRedeemExtended()) {
                        if (currentInfo.isRedeemExtendedGeo()) {
                            // false selects the gift card path; true below selects the discount
                            // path.
                            requestLocationPermission(false);
                        } else {
                            startGiftcardActivity(false);
                        }
                    } else if (currentInfo != null && (currentInfo.isDiscountExtended() || currentInfo.isDiscountExtendedSingle())) {
                        if (currentInfo.isDiscountExtendedGeo()) {
                            requestLocationPermission(true);
                        } else {
                            startDiscountActivity(false);
                        }
                    } else {
                        // The consume fragment gets the item id, the member id and whether the
                        // item is consumed with a code.
                        Fragment fragment = FragmentSingleInformationConsume.newInstance(currentInfo.getId(), extraMemberId, currentInfo.isConsumableCode());
                        // This fragment is set as the target with REQUEST_CODE_LOAD_INFOS before
                        // navigating.
                        fragment.setTargetFragment(FragmentSingleInformation.this, REQUEST_CODE_LOAD_INFOS);
                        navigateFragmentWithManager(fragment, true, null, getFragmentManager());
                    }
                }
            });
        } else
            mButtonConsume.setVisibility(View.GONE);

        if (currentInfo.isPay()) {
            // A free item reads "reserve" and a paid one "buy". The same label is used as the
            // title of the failure dialog.
            int title = currentInfo.isFree() ? R.string.title_reserve : R.string.title_buy;
            mButtonBuy.setText(title);
            final int titleId = title;
            mButtonBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored while a pay request is still running.
                    if (payExecutor != null)
                        return;
                    try {
                        mParentCallback.showProgress(true);
                        AsyncExecutor.ExecuteCallback<PayResponse> cb = new AsyncExecutor.ExecuteCallback<PayResponse>() {
                            @Override
                            public void onExecuteSucceded(PayResponse result) {
                                mParentCallback.hideProgress();
                                payExecutor = null;
                                // On success, the URL returned by the server opens in an
                                // ACTION_VIEW activity.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl()));
                                startActivity(intent);
                            }

                            @Override
                            public void onExecuteFailed(Enums.ResponseEnum code, String message) {
                                mParentCallback.hideProgress();
                                payExecutor = null;
                                showAlertDialog(titleId, message, R.drawable.ic_action_warning);
                            }
                        };
                        payExecutor = new AsyncExecutor<Integer, PayResponse, PayService>(PayService.getBuyMethod(), cb, new PayService());
                        // The arguments are sent in this order: info id, member role id, member
                        // id.
                        payExecutor.executeOnExecutor(Executors.newSingleThreadExecutor(), currentInfo.getId(), extraMemberRoleId, extraMemberId);
                    } catch (Exception e) {
                    }
                }
            });
        } else
            mButtonBuy.setVisibility(View.GONE);
        mTxtDateDisplay.setText(display);
        // Email matches get mailto: links. Web URL matches are linked with an https: scheme, and
        // then again with http: for external items or infolink: for in-app ones.
        Linkify.addLinks(mTxtDesc, Patterns.EMAIL_ADDRESS, "mailto:");
        Linkify.addLinks(mTxtDesc, Patterns.WEB_URL, "https:");
        String protocol = currentInfo.isLinkIsExternal() ? "http:" : "infolink:";
        Linkify.addLinks(mTxtDesc, Patterns.WEB_URL, protocol);

        // The refetch path has no bundle, so it leaves the action bar title unchanged. This line
        // assumes the host is a MainActivity.
        String title = bundle != null ? bundle.getString("MemberRoleCommunicationTypeName") : null;
        if (title != null && ((MainActivity) getActivity()).mActionBar != null) {
            ((MainActivity) getActivity()).mActionBar.setTitle(title);
        }

    }


    /**
     * Posts a discount request, with the coordinates as decimal strings or null when there is no
     * fix. On success it starts DiscountActivity for a result.
     */
    public void performDiscountActivityStart(Location location, Intent intent) {
        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
            ((MainActivity) getActivity()).showProgress(false);
            ((MainActivity) getActivity()).showRefresh();
        }

        InformationService service = new InformationService();
        String lat = location == null ? null : Double.toString(location.getLatitude());
        String lon = location == null ? null : Double.toString(location.getLongitude());
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch views and start activities.
        service.postInformationDiscount(extraMemberRoleId, currentInfo.getId(), lat, lon)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<DiscountResponse>() {
                    @Override
                    public void accept(DiscountResponse discountResponse) throws Exception {
                        //handle response
                        DiscountResponseModel responseModel = new DiscountResponseModel();
                        responseModel.setConfirm(discountResponse.getDiscount().getConfirm());
                        responseModel.setCompanies(discountResponse.getDiscount().getCompanies());
                        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        // The discount model is stored under the "GiftCardResponseModel" extra
                        // key, the same key the gift card flow uses.
                        intent.putExtra("GiftCardResponseModel", responseModel);
                        FragmentSingleInformation.this.startActivityForResult(intent, MainActivity.MAIN_ACTIVITY_RESULT_DISCOUNT_ID);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The "mobile_data" and "wifi_on" settings default to 1 when missing. Only
                        // when both read 0 is the offline message shown; any other failure gets
                        // the generic connection error.
                        int netMobile = Settings.Secure.getInt(getContext().getContentResolver(), "mobile_data", 1);
                        int netWifi = Settings.Secure.getInt(getContext().getContentResolver(), "wifi_on", 1);
                        boolean isMobileConnected = netMobile == 1;
                        boolean isWifiConnected = netWifi == 1;

                        String message = !isMobileConnected && !isWifiConnected ? getResources().getString(R.string.wifi_and_mobile_off) : getResources().getString(R.string.msg_connection_error);

                        showAlertDialog(R.string.title_activity_discount, message, R.drawable.ic_action_warning);
                        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
                            ((MainActivity) getActivity()).hideRefresh();
                            ((MainActivity) getActivity()).hideProgress();
                        }
                    }
                });
    }
    /**
     * Holds the running redeem subscription so that a second tap cannot send a duplicate redeem.
     */
    Disposable redeemDisposable = null;
    public void performGiftcardActivityStart(Location location, Intent intent) {

        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
            ((MainActivity) getActivity()).showProgress(false);
            ((MainActivity) getActivity()).showRefresh();
        }
        // The location is turned into strings before the guard below, but it is only used if a new
        // request starts.
        String lat = location == null ? null : Double.toString(location.getLatitude());
        String lon = location == null ? null : Double.toString(location.getLongitude());
        // A non-null redeemDisposable blocks a new redeem request unless it is disposed.
        // Both callbacks reset it to null, so the next tap can start a new request only after the
        // current one has finished.
        if (redeemDisposable != null && !redeemDisposable.isDisposed())
            return;
        redeemDisposable= new InformationService().postInformationRedeem(extraMemberRoleId, currentInfo.getId(), lat, lon)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.functions.Consumer<RedeemResponse>() {
                    @Override
                    public void accept(RedeemResponse redeemResponse) throws Exception {
                        //handle response
                        GiftCardResponseModel responseModel = new GiftCardResponseModel();
                        // The gift card model copies amounts, confirm and companies from the
                        // response's gift card section.
                        responseModel.setAmounts(redeemResponse.getGiftCard().getAmounts());
                        responseModel.setConfirm(redeemResponse.getGiftCard().getConfirm());
                        responseModel.setCompanies(redeemResponse.getGiftCard().getCompanies());
                        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        intent.putExtra("GiftCardResponseModel", responseModel);
                        // The result code MAIN_ACTIVITY_RESULT_GIFTCARD_ID marks the result as
                        // coming from the gift card screen.
                        FragmentSingleInformation.this.startActivityForResult(intent, MainActivity.MAIN_ACTIVITY_RESULT_GIFTCARD_ID);
                        redeemDisposable=null;
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        int netMobile = Settings.Secure.getInt(getContext().getContentResolver(), "mobile_data", 1);
                        int netWifi = Settings.Secure.getInt(getContext().getContentResolver(), "wifi_on", 1);
                        boolean isMobileConnected = netMobile == 1;
                        boolean isWifiConnected = netWifi == 1;

                        String message = !isMobileConnected && !isWifiConnected ? getResources().getString(R.string.wifi_and_mobile_off) : getResources().getString(R.string.msg_connection_error);

                        showAlertDialog(R.string.title_activity_giftcard, message, R.drawable.ic_action_warning);
                        if ((getActivity() != null) && ((MainActivity) getActivity()) != null) {
                            ((MainActivity) getActivity()).hideRefresh();
                            ((MainActivity) getActivity()).hideProgress();
                        }
                        redeemDisposable=null;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            mParentCallback.showProgress(true);
            MembershipRoleFragment fragment = (MembershipRoleFragment) getTargetFragment();
        } catch (ClassCastException ex) {
            Log.d("OnActivityResult", ex.getMessage());
        }
    }

    @Override
    protected View setMainLayout(LayoutInflater inflater, ViewGroup container) {
        // The null root means the layout is inflated without a parent, and FragmentBase receives
        // the returned view.
        return inflater.inflate(R.layout.fragment_single_information, null, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException if the host activity does not implement
        // FragmentCallback.
        mParentCallback = (FragmentCallback) activity;
    }

    @Override
    public void onExecuteSucceded(RoleInfoImageResponse result) {
        mParentCallback.hideProgress();
        if (!isHidden()) {
            currentDialog = ImageDialog.newInstance(result.getImageData());
            currentDialog.show(getFragmentManager(), "Image_Dialog");
        }
        asyncExecutor = null;
    }


    @Override
    public void onExecuteFailed(Enums.ResponseEnum code, String message) {
        mParentCallback.hideProgress();
        asyncExecutor = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        mParentCallback.showAdd();
        mParentCallback.showRefresh();
    }

    public void loadInformations() {
        loadInformations(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PREMISSION_LOCATION_DISCOUNT:
                final boolean discountLocation = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                startDiscountActivity(discountLocation);
                return;
            case REQUEST_CODE_PREMISSION_LOCATION_GIFTCARD:
                final boolean giftcardLocation = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                startGiftcardActivity(giftcardLocation);
        }
    }

    public void loadInformations(boolean reload) {
        // Passing true drops the guard, so a new fetch starts even if an earlier one never
        // finished.
        if (reload)
            updateInformationsTask = null;
        if (updateInformationsTask != null)
            return;
        try {

            AsyncExecutor.ExecuteCallback<RoleInfoResponse> cb = new AsyncExecutor.ExecuteCallback<RoleInfoResponse>() {
                @Override
                public void onExecuteSucceded(RoleInfoResponse result) {
                    // The fetched list is searched for the item with the current id, and that item
                    // replaces currentInfo.
                    currentInfo = result.getInfo(currentInfo.getId());
                    // Re-runs the view setup with the new item. The null bundle keeps the extras
                    // and the action bar title, and a Read status is sent again.
                    loadSavedData(null);
                }

                // A failed refetch is ignored and the old item stays on screen.
                @Override
                public void onExecuteFailed(Enums.ResponseEnum code, String message) {

                }
            };
            updateInformationsTask = new AsyncExecutor<MembershipsRoleCache, RoleInfoResponse, RoleService>(RoleService.getRoleInformationsMethod(), cb, this.mRoleService);
            // The member role id is wrapped in a MembershipsRoleCache to serve as the request
            // argument.
            updateInformationsTask.executeOnExecutor(Executors.newSingleThreadExecutor(), new MembershipsRoleCache(extraMemberRoleId));
        } catch (Exception ex) {
            // Only an exception raised while setting up the task reaches this alert.
            showAlertDialog(R.string.title_error, ex.getMessage(), R.drawable.ic_action_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mParentCallback.hideRefresh();
        // Rechecks whether the Parakey app is installed before the label is refreshed, so coming
        // back from the install page can change "install" to "unlock".
        ConfigurationProvider.getInstance().checkParakey();

        setParakeyButtonText();
    }

    private void setParakeyButtonText() {
        // Version1 shows unlock when the app is installed and install when it is not. NoParakey
        // shows activate, NoMail shows the no-mail label, and any other value keeps the current
        // text.
        switch (extraParakeyMail) {
            case Version1:
                if (ConfigurationProvider.getInstance().getParakeyIsInstalled())
                    mButtonParakey.setText(R.string.button_parakey_unlock);
                else
                    mButtonParakey.setText(R.string.button_parakey_install);
                break;
            case NoParakey:
                mButtonParakey.setText(R.string.button_parakey_activate);
                break;
            case NoMail:
                mButtonParakey.setText(R.string.paraykey_nomail);
                break;
        }
    }

    /**
     * Location permission is requested only when the GPS provider is on and permission is missing;
     * the answer then arrives in onRequestPermissionsResult. Otherwise the flow starts at once
     * with the current GPS state.
     */
    public void requestLocationPermission(boolean isDiscount) {
        try {
            LocationManager mLocManager = (LocationManager) this.getContext().getSystemService(Context.LOCATION_SERVICE);
            // For example, with GPS off this goes to the else branch and calls
            // startGiftcardActivity(false) or startDiscountActivity(false), so the request is
            // posted without a location.
            if (mLocManager != null && mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                int fineLocationPermission = ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            isDiscount ? REQUEST_CODE_PREMISSION_LOCATION_DISCOUNT : REQUEST_CODE_PREMISSION_LOCATION_GIFTCARD);
                } else {
                    if (!isDiscount) {
                        // Permission is already granted here, so the flow starts directly. The GPS
                        // check is done again and passed on as usingGPS.
                        startGiftcardActivity(mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                    }
                    if (isDiscount) {
                        startDiscountActivity(mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                    }
                }
            } else {
                if (!isDiscount) {
                    startGiftcardActivity(mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                }
                if (isDiscount) {
                    startDiscountActivity(mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and nothing is started, so the consume tap then has no
            // visible effect.
            e.printStackTrace();
        }
    }

    /**
     * Builds the GiftcardActivity intent with the role, item and member extras plus the item
     * itself. With geo redeem and GPS, it waits for one location fix before posting; otherwise it
     * posts without a location.
     */
    public void startGiftcardActivity(boolean usingGPS) {
        Intent intent = new Intent(getContext(), GiftcardActivity.class);
        intent.putExtra("ExtraMemberRoleId", extraMemberRoleId);
        intent.putExtra("InformationId", currentInfo.getId());
        intent.putExtra("MemberId", extraMemberId);
        intent.putExtra("InformationObj", currentInfo);
        if (currentInfo.isRedeemExtendedGeo() && usingGPS) {
            getLocation(new Consumer<Location>() {
                @Override
                public void accept(Location location) {
                    performGiftcardActivityStart(location, intent);
                }
            });
        } else {
            performGiftcardActivityStart(null, intent);
        }
    }

    /**
     * Builds the DiscountActivity intent with the same extras as the gift card flow. With geo
     * discount and GPS it waits for one location fix before posting; otherwise it posts without a
     * location.
     */
    public void startDiscountActivity(boolean usingGPS) {
        Intent intent = new Intent(getContext(), DiscountActivity.class);
        intent.putExtra("ExtraMemberRoleId", extraMemberRoleId);
        intent.putExtra("InformationId", currentInfo.getId());
        intent.putExtra("MemberId", extraMemberId);
        intent.putExtra("InformationObj", currentInfo);
        if (currentInfo.isDiscountExtendedGeo() && usingGPS) {
            getLocation(new Consumer<Location>() {
                @Override
                public void accept(Location location) {
                    performDiscountActivityStart(location, intent);
                }
            });
        } else {
            performDiscountActivityStart(null, intent);
        }
    }


}
