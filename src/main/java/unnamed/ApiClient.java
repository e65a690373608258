/*
 * Wraps the server's v5 HTTP API in blocking methods, so callers must stay off the Android main
 * thread. The endpoint methods share one Retrofit instance, built over an OkHttp client that adds
 * device and account headers to each request. Most endpoint methods first ask getLinks for the URL
 * of their resource. getLinks fetches those URLs once per instance, caches them in links and keeps
 * a copy in preferences. Each method then builds a call and runs it through execute, the common
 * path that retries a 502 or 504 once and lets ServerResponse bodies raise errors the server
 * reports. Failures are rethrown through sneakyThrow. downloadBitmap, the second request of
 * downloadSharedData and saveBody handle raw bodies outside that path.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.api.DeviceApi;
import com.dalmetix.android.http.api.OrganizationApi;
import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.api.ShareApi;
import com.dalmetix.android.http.api.SiteApi;
import com.dalmetix.android.http.api.SyncApi;
import com.dalmetix.android.http.api.UrlApi;
import com.dalmetix.android.http.api.VerificationApi;
import com.dalmetix.android.http.beans.AccountCheckHttpBean;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.beans.AccountsCheckV6HttpBean;
import com.dalmetix.android.http.beans.GetRecoveryKeyHttpBean;
import com.dalmetix.android.http.beans.AccountsJson;
import com.dalmetix.android.http.beans.AuthenticationHttpBean;
import com.dalmetix.android.http.beans.ChangePostRequest;
import com.dalmetix.android.http.beans.CheckAccountHttpBean;
import com.dalmetix.android.http.beans.CreateRequest;
import com.dalmetix.android.http.beans.DevicePostHttpBean;
import com.dalmetix.android.http.beans.GroupsJson;
import com.dalmetix.android.http.beans.LinksHttpBean;
import com.dalmetix.android.http.beans.LoginRequest;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;
import com.dalmetix.android.http.beans.ShareBatchPatchJson;
import com.dalmetix.android.http.beans.ShareJson;
import com.dalmetix.android.http.beans.SharePostJson;
import com.dalmetix.android.http.beans.SiteHttpBean;
import com.dalmetix.android.http.beans.StorageRegionHttpPost;
import com.dalmetix.android.http.beans.TwoStepSmsAuthRequest;
import com.dalmetix.android.http.beans.TwoStepSmsSendRequest;
import com.dalmetix.android.http.exception.ApiErrorException;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.http.exception.ServerNotAvailableException;
import com.dalmetix.android.http.exception.ServerUnreachableException;
import com.dalmetix.android.http.gravatar.ImageApi;
import com.dalmetix.android.http.response.SecureFileResponse;
import com.dalmetix.android.http.response.ServerResponse;
import com.dalmetix.android.http.response.ShareBatchResponse;
import com.dalmetix.android.http.response.SharesResponse;
import com.dalmetix.android.http.response.SiteResponse;
import com.dalmetix.android.http.response.TwoStepVerificationPostResponse;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.v6.model.MultiFactorAuthType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Every endpoint method creates its API proxy from this instance on each call. downloadBitmap
     * derives a copy of it that uses a plain client.
     */
    public final Retrofit retrofit;
    public final Context context;
    /**
     * The Retrofit converter, execute and getLinks all use this instance, so request bodies, error
     * bodies and the stored links are read and written with the same settings.
     */
    public final Gson gson;
    /**
     * Caches the endpoint URLs the server names, filled by getLinks. While it is null, the next
     * getLinks call asks the server again.
     */
    public LinksHttpBean links;
    /**
     * Holds the stored copy of the links under APPLICATION_LINKS. getLinks casts it to
     * BaseDelegate and reads its wrapped SharedPreferences directly.
     */
    public final PrefStore prefStore;

    /**
     * Builds the HTTP stack once, with 60-second read and connect timeouts and three application
     * interceptors. OkHttp runs application interceptors in the order they were added, so the
     * header-adding lambda runs after the other two.
     */
    public ApiClient(Context context, Gson gson, PrefStore prefStore) {
        this.context = context;
        this.gson = gson;
        this.prefStore = prefStore;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.readTimeout(60L, unit);
        httpClientBuilder.connectTimeout(60L, unit);
        java.util.List<okhttp3.Interceptor> interceptors = httpClientBuilder.interceptors();
        interceptors.add(new RetryInterceptor(0));
        interceptors.add(new jd0(new DeleteAllHelper(10)));
        // Every v5 call names this installation as the calling device (the verified device's uuid,
        // else the id the device posts are made with); one that names no Authorization itself is
        // made for the signed-in account: its e-mail.
        interceptors.add(chain -> {
            okhttp3.Request request = chain.request();
            String email = MemoryStore.INSTANCE.EMAIL;
            String installation = MemoryStore.INSTANCE.INSTALLATION_UUID;
            okhttp3.Request.Builder signed = request.newBuilder();
            // A device id that the API method already put on the request is kept as it is.
            if (request.header("X-Pb-Device-Id") == null) {
                signed.header("X-Pb-Device-Id", installation != null ? installation : new DeviceIdentifier(context).getDeviceId());
            }
            // Before the sign-in MemoryStore holds the local placeholder, which names no account.
            if (request.header("Authorization") == null && email != null && !"defaults@local.install".equals(email)) {
                signed.header("Authorization", email);
            }
            return chain.proceed(signed.build());
        });
        OkHttpClient client = httpClientBuilder.build();
        // The base URL can be overridden through the api.base.url.v5 system property. getLinks
        // reads the same property for its own request, and the endpoint methods pass the URLs
        // taken from the links.
        Retrofit retrofitBuild = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url.v5", "https://api.service.example/"))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.retrofit = retrofitBuild;
    }

    /**
     * Builds the text used in ServerException messages: the request's toString, followed by ",
     * error: " and the error body when there is one. Reading the error body consumes it. An
     * IOException while reading leaves only the request text. With no call the text starts as
     * null; for example, describeCall(null, null) returns null.
     */
    public static String describeCall(Call call, Response response) {
        String description = call != null ? call.request().toString() : null;
        if ((response != null ? response.errorBody() : null) != null) {
            try {
                ResponseBody errorBody = response.errorBody();
                description = description + ", error: " + (errorBody != null ? errorBody.string() : null);
            } catch (IOException unused) {
            }
        }
        return description;
    }

    /**
     * Runs a call synchronously on the calling thread and either returns its body or throws. Some
     * callers ignore the result and rely only on the absence of an exception. Any exception raised
     * inside, including the ones thrown on purpose below, leaves through the catch at the end.
     */
    @SuppressWarnings("unchecked")
    public final <T> T execute(Call<T> call) {
        Response<T> response = null;
        String errorText = null;
        try {
            response = call.execute();
            // Only 502 and 504 get a retry. A Retrofit Call can run only once, so the single retry
            // that follows executes a clone.
            if (response != null && response.code() == 502 || response != null && response.code() == 504) {
                try {
                    // Waits five seconds before that single retry.
                    Thread.sleep(5000L);
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag before rethrowing, so code further up can still
                    // see the interrupt after the catch below wraps the exception.
                    Thread.currentThread().interrupt();
                    throw interrupted;
                }
                // a bad or timed-out gateway is retried once
                response = call.clone().execute();
            }
            if (response.isSuccessful()) {
                T body = response.body();
                // A successful ServerResponse body can still carry an error reported by the
                // server. throwErrorIfNeeded is given the chance to throw it before the body is
                // returned.
                if (body instanceof ServerResponse) {
                    ((ServerResponse) body).throwErrorIfNeeded(this.context);
                }
                return body;
            }
            // From here on the response failed, and the request line is logged first.
            Logger2.log(call.request().toString());
            Iterator iterator = call.request().headers().iterator();
            while (iterator.hasNext()) {
                // header values may carry credentials, only names are logged
                Logger2.log(String.valueOf(((Pair) iterator.next()).getFirst()));
            }
            // The error body is parsed as a ServerResponse so that an error described by the
            // server is thrown in preference to the generic HTTP error below. errorText keeps the
            // text because a body can be read only once, and the catch block reuses it.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    errorText = errorBody.string();
                    ServerResponse serverResponse = this.gson.fromJson(errorText, ServerResponse.class);
                    if (serverResponse != null) {
                        serverResponse.throwErrorIfNeeded(this.context);
                    }
                } catch (JsonSyntaxException e) {
                    // Error text that cannot be parsed is only logged, and the generic error below
                    // is thrown instead.
                    Logger2.logError(e, errorText);
                } catch (IOException e2) {
                    Logger2.logError(e2, errorBody.string());
                }
            }
            // For example, a 500 ends in a ServerException with the code, the message and the
            // request. A 502 or 504 that came back again after the retry ends in
            // ServerUnreachableException. The catch then wraps either one.
            if (response.code() != 504 && response.code() != 502) {
                throw new ServerException("Http error, code: " + response.code() + ", message: " + response.message() + ". Request: " + call.request());
            }
            throw new ServerUnreachableException(this.context);
        } catch (Exception e3) {
            // When JSON parsing fails, the raw response is also logged next to the request.
            if (e3 instanceof JsonSyntaxException) {
                String rawResponse = response != null ? " " + response.raw() : "";
                Logger2.logError(e3, call.request() + rawResponse);
            }
            // Repeats the format of describeCall, but reuses errorText when the error body was
            // already read above.
            String description = call.request().toString();
            if ((response != null ? response.errorBody() : null) != null) {
                try {
                    ResponseBody errorBody2 = response.errorBody();
                    description = description + ", error: " + (errorText != null ? errorText : errorBody2 != null ? errorBody2.string() : null);
                } catch (IOException e4) {
                    Logger2.logException(e4);
                }
            }
            // ServerException.create builds the final exception from the description and the
            // cause. sneakyThrow rethrows it unchecked, so execute needs no throws clause.
            throw sneakyThrow(ServerException.create(description, e3));
        }
    }

    /**
     * The server's answer is discarded; only a failure from execute reaches the caller.
     */
    public final void authenticate(AuthenticationHttpBean authenticationHttpBean) {
        Call<ServerResponseHttpBean> callAuth = this.retrofit.create(AccountApi.class).auth(getLinks().getAccount(), authenticationHttpBean);
        execute(callAuth);
    }

    /**
     * Sends the body {"uuid": uuid} to the device link.
     */
    public final void deleteDevice(String uuid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", uuid);
        DeviceApi deviceApi = this.retrofit.create(DeviceApi.class);
        Call<ServerResponseHttpBean> callDelete = deviceApi.delete(getLinks().getDevice(), jsonObject);
        execute(callDelete);
    }

    /**
     * Apart from the 403 and 404 answers ignored below, every failure is rethrown unchanged,
     * including exceptions that are not ApiErrorException.
     */
    public final void deleteShareBatch(ShareBatch shareBatch) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", shareBatch.getUuid());
        ShareApi shareApi = this.retrofit.create(ShareApi.class);
        try {
            Call<ServerResponseHttpBean> callDelete = shareApi.delete(getLinks().getShareBatch(), jsonObject);
            execute(callDelete);
        } catch (Exception e) {
            // 403 and 404 answers are ignored
            if (!(e instanceof ApiErrorException)) {
                throw sneakyThrow(e);
            }
            int code = ((ApiErrorException) e).getCode();
            if (code != 403 && code != 404) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Returns null when the response has no body or when BitmapFactory cannot decode it, and the
     * body is closed in every case. The call bypasses execute, so there is no gateway retry. An
     * HTTP error status gives null rather than an exception, because Retrofit leaves body() null
     * for it.
     */
    public final Bitmap downloadBitmap(String url) throws ServerException {
        // Built on a plain client, so the account and device headers are not sent to the image host.
        ImageApi imageApi = this.retrofit.newBuilder().client(new OkHttpClient()).build().create(ImageApi.class);
        Call<ResponseBody> call = null;
        Response response = null;
        ResponseBody body = null;
        try {
            call = imageApi.download(url);
            response = call.execute();
            body = (ResponseBody) response.body();
            Bitmap bitmap = null;
            if (body != null) {
                bitmap = BitmapFactory.decodeStream(body.byteStream());
            }
            return bitmap;
        } catch (IOException | IllegalStateException e) {
            throw ServerException.create(describeCall(call, response), e);
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    public final ServerResponseHttpBean getAccount() {
        Call<ServerResponseHttpBean> callGet = this.retrofit.create(AccountApi.class).get(getLinks().getAccount());
        return (ServerResponseHttpBean) execute(callGet);
    }

    /**
     * Loads the endpoint URLs on first use and caches them in links for the life of this client.
     * The stored copy is applied first, then the server is asked anyway. On success the fresh
     * links replace the stored copy, and the whole response is stored back as JSON. If the request
     * throws or returns nothing, links keeps the stored copy when there was one, so later calls
     * return it without asking again. With nothing stored, each call asks the server again.
     */
    public final LinksHttpBean getLinks() {
        if (this.links == null) {
            PrefStore prefStore = this.prefStore;
            // the stored links are read first, then refreshed from the server
            String storedLinks = ((SharedPreferences) ((BaseDelegate) prefStore).wrapped).getString("APPLICATION_LINKS", "");
            ServerResponseHttpBean serverResponseHttpBean = this.gson.fromJson(storedLinks, ServerResponseHttpBean.class);
            if (serverResponseHttpBean != null) {
                this.links = serverResponseHttpBean.getLinks();
            }
            // Asks the base URL itself for the links through execute rather than through getLinks,
            // so this request does not recurse.
            ServerResponseHttpBean serverResponseHttpBean2 = (ServerResponseHttpBean) execute(this.retrofit.create(UrlApi.class).get(System.getProperty("api.base.url.v5", "https://api.service.example/"), "skip_auth"));
            if (serverResponseHttpBean2 == null) {
                throw sneakyThrow(new ServerNotAvailableException());
            }
            this.links = serverResponseHttpBean2.getLinks();
            ((BaseDelegate) prefStore).storeString("APPLICATION_LINKS", this.gson.toJson(serverResponseHttpBean2));
        }
        return this.links;
    }

    public final ResponseBody getSharesSince(DateTime dateTime) {
        // The DateTime is appended in its toString() ISO 8601 form, with any plus sign
        // percent-encoded. The raw body is returned for the caller to read.
        Call<ResponseBody> callGet = this.retrofit.create(ShareApi.class).get(getLinks().getShare() + "?since=" + String.valueOf(dateTime).replace("+", "%2B"));
        // For example, an offset of +02:00 goes out as %2B02:00, because a raw plus in a query can
        // be read as a space. The caller must close the returned body.
        return (ResponseBody) execute(callGet);
    }

    /**
     * Looks up the sites for one URL by sending it as a single-element list. The sites array of
     * the response is returned as it is.
     */
    public final SiteHttpBean[] getSitesByUrl(String url) throws ServerException {
        Call<SiteResponse> sitesByUrls = this.retrofit.create(SiteApi.class).getSitesByUrls(getLinks().getSite(), Collections.singletonList(url));
        SiteResponse siteResponse = (SiteResponse) execute(sitesByUrls);
        return siteResponse.getSites();
    }

    public final ServerResponseHttpBean getSync(String since, boolean seedSince) {
        SyncApi syncApi = this.retrofit.create(SyncApi.class);
        String sync = getLinks().getSync();
        // since is appended without encoding. For example, with since "abc" and seedSince true the
        // URL is sync + "?seed_since=abc&skip=share", and with seedSince false it ends in
        // "?since=abc&skip=share". With since null it is sync + "?skip=share" and seedSince is
        // ignored.
        Call<ServerResponseHttpBean> callGet = syncApi.get(since != null
                ? sync + (seedSince ? "?seed_since=".concat(since) : "?since=".concat(since)) + "&skip=share"
                : sync + "?skip=share");
        return (ServerResponseHttpBean) execute(callGet);
    }

    /**
     * Patches one share with a single JSON object holding uuid and status SHARED, whereas
     * rejectShare and resendShare send a one-element list.
     */
    public final void markShared(Share share) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uuid", share.getUuid());
        jsonObject.addProperty("status", ShareStatus.SHARED.toString());
        ShareApi shareApi = this.retrofit.create(ShareApi.class);
        Call<SharesResponse> callPatch = shareApi.patch(getLinks().getShare(), jsonObject);
        execute(callPatch);
    }

    public final ServerResponseHttpBean patchAccount(AccountPatchHttpBean accountPatchHttpBean) {
        Call<ServerResponseHttpBean> callPatch = this.retrofit.create(AccountApi.class).patch(getLinks().getAccount(), accountPatchHttpBean);
        return (ServerResponseHttpBean) execute(callPatch);
    }

    /**
     * Sends the single ShareJson as the body, not wrapped in a list.
     */
    public final void patchShare(ShareJson shareJson) {
        Call<SharesResponse> callPatch = this.retrofit.create(ShareApi.class).patch(getLinks().getShare(), shareJson);
        execute(callPatch);
    }

    public final ShareBatchResponse patchShareBatchJson(ShareBatchPatchJson shareBatchPatchJson) {
        ShareApi shareApi = this.retrofit.create(ShareApi.class);
        Gson serializer = this.gson;
        // Serializes with the runtime class of the object, so fields declared in a subclass are
        // included too.
        Class cls = shareBatchPatchJson.getClass();
        JsonObject jsonObject = serializer.toJsonTree(shareBatchPatchJson, cls).getAsJsonObject();
        // Gson leaves null fields out unless it is configured to keep them, so without this step
        // the key would be missing from the body.
        if (shareBatchPatchJson.getExpirationDateUtc() == null) {
            // a missing expiration date is sent as an explicit JSON null
            jsonObject.add("expiration_date", JsonNull.INSTANCE);
        }
        String string = jsonObject.toString();
        // Passing a ready-made RequestBody bypasses the Gson converter, so the explicit null
        // survives; the text goes out as text/plain.
        Call<ShareBatchResponse> callPatchShareBatch = shareApi.patchShareBatch(getLinks().getShareBatch(), RequestBody.create(string, MediaType.get("text/plain")));
        return (ShareBatchResponse) execute(callPatchShareBatch);
    }

    /**
     * Uses the same account PATCH as patchAccount, with a storage region body instead.
     */
    public final void patchStorageRegion(StorageRegionHttpPost storageRegionHttpPost) {
        AccountApi accountApi = this.retrofit.create(AccountApi.class);
        Call<ServerResponseHttpBean> callPatch = accountApi.patch(getLinks().getAccount(), storageRegionHttpPost);
        execute(callPatch);
    }

    /**
     * Posts the given JSON to the Android subscription-validation link, not to the account link.
     */
    public final void postAccount(JsonObject jsonObject) {
        Call<ServerResponseHttpBean> callPost = this.retrofit.create(AccountApi.class).post(getLinks().getSubscriptionValidateAndroid(), jsonObject);
        execute(callPost);
    }

    /**
     * The token is passed to DeviceApi separately from the request body.
     */
    public final ServerResponseHttpBean postDevice(DevicePostHttpBean devicePostHttpBean, String token) {
        Call<ServerResponseHttpBean> callPost = this.retrofit.create(DeviceApi.class).post(getLinks().getDevice(), token, devicePostHttpBean);
        return (ServerResponseHttpBean) execute(callPost);
    }

    public final SharesResponse postShare2(SharePostJson sharePostJson) {
        Call<SharesResponse> callPostShare = this.retrofit.create(ShareApi.class).postShare(getLinks().getShare(), sharePostJson);
        return (SharesResponse) execute(callPostShare);
    }

    /**
     * The second request argument is true only when multiFactorAuthType is SMS; any other type
     * gives false. The other fixed arguments are passed as they stand.
     */
    public final TwoStepVerificationPostResponse postTwoStep2(String code, boolean remember, MultiFactorAuthType multiFactorAuthType) {
        AccountApi accountApi = this.retrofit.create(AccountApi.class);
        String accountTwoStep = getLinks().getAccountTwoStep();
        Call<TwoStepVerificationPostResponse> twoStepPostInStep = accountApi.postTwoStep(accountTwoStep, new TwoStepSmsAuthRequest(false, Boolean.valueOf(multiFactorAuthType == MultiFactorAuthType.SMS), code, Boolean.valueOf(remember), 1, null));
        return (TwoStepVerificationPostResponse) execute(twoStepPostInStep);
    }

    /**
     * Gson serializes a plain Object as {}, so the POST carries an empty JSON object next to the
     * token.
     */
    public final ServerResponseHttpBean postVerification(String token) {
        Call<ServerResponseHttpBean> callPost = this.retrofit.create(VerificationApi.class).post(getLinks().getVerification(), token, new Object());
        return (ServerResponseHttpBean) execute(callPost);
    }

    /**
     * Unlike deleteShareBatch, only a 404 is ignored here, and a 403 propagates.
     */
    public final void rejectShare(Share share) {
        ShareJson shareJson = new ShareJson(share.getUuid());
        shareJson.setShareStatus(ShareStatus.REJECTED);
        try {
            Call<SharesResponse> callPatch = this.retrofit.create(ShareApi.class).patch(getLinks().getShare(), Collections.singletonList(shareJson));
            execute(callPatch);
        } catch (Exception e) {
            // a 404 answer is ignored
            if (!(e instanceof ApiErrorException) || ((ApiErrorException) e).getCode() != 404) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Sends the same one-element list patch as rejectShare, with status RESEND, but every failure
     * propagates.
     */
    public final void resendShare(Share share) {
        ShareApi shareApi = this.retrofit.create(ShareApi.class);
        ShareJson shareJson = new ShareJson(share.getUuid());
        shareJson.setShareStatus(ShareStatus.RESEND);
        Call<SharesResponse> callPatch = shareApi.patch(getLinks().getShare(), Collections.singletonList(shareJson));
        execute(callPatch);
    }

    /**
     * An empty collection makes no request and returns a new SharesResponse. Otherwise the
     * elements, which the list type takes to be ShareJson, are copied into a list and sent.
     */
    public final SharesResponse patchShares(java.util.Collection shares) {
        if (shares.isEmpty()) {
            return new SharesResponse();
        }
        Call<SharesResponse> callPatch = this.retrofit.create(ShareApi.class).patch(getLinks().getShare(), new ArrayList<ShareJson>(shares));
        return (SharesResponse) execute(callPatch);
    }

    /**
     * Unlike patchShares there is no empty check, so an empty list still causes a request.
     */
    public final ShareBatchResponse patchShareBatches(java.util.List<ShareBatchPatchJson> shareBatches) {
        Call<ShareBatchResponse> callPatch = this.retrofit.create(ShareApi.class).patchBatches(getLinks().getShareBatch(), shareBatches);
        return execute(callPatch);
    }

    /**
     * Reads the stored file that a share's data link names: its download address first, then
     * the text itself. Null when the server names no download address or sends no body.
     */
    public final String downloadSharedData(String fileUrl) throws ServerException {
        SecureFileApi secureFileApi = this.retrofit.create(SecureFileApi.class);
        SecureFileResponse fileResponse = execute(secureFileApi.get(fileUrl));
        if (fileResponse == null || fileResponse.secureFile == null || fileResponse.secureFile.downloadUrl == null) {
            return null;
        }
        // The download calls call.execute directly rather than execute. So there is no gateway
        // retry and no ServerResponse check, and a failed status gives null instead of an
        // exception.
        Call<ResponseBody> call = secureFileApi.download("skip_auth", fileResponse.secureFile.downloadUrl);
        Response<ResponseBody> response = null;
        try {
            response = call.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            try {
                // string() reads the whole body into memory, and the finally closes the body
                // whether or not reading succeeds.
                return body.string();
            } finally {
                body.close();
            }
        } catch (IOException | IllegalStateException e) {
            throw ServerException.create(describeCall(call, response), e);
        }
    }

    /**
     * Sends the bytes as a multipart form to the secure-file link, and an empty hash skips the
     * upload with only a log line. The form carries, in this order, the owner field, hash,
     * checksum and the file part. master_password_version follows only when masterPasswordVersion
     * is not null.
     */
    public final void uploadSecureFile(String shareUuid, Integer masterPasswordVersion, byte[] bytes, String hash) {
        if (hash.length() == 0) {
            Logger2.log("skip uploading secure file, hash is empty. share uuid is '%s'", shareUuid);
            return;
        }
        // The checksum is the MD5 of the bytes as Guava's lowercase hex string, 32 characters for
        // any input.
        String checksum = Hashing.md5().hashBytes(bytes).toString();
        Logger2.log("uploading secure file, masterPasswordVersion: " + masterPasswordVersion + ", share uuid: " + shareUuid);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // For example, shareUuid "s1" gives share=s1, while null gives a personal field with an
        // empty value.
        multipartBuilder.addFormDataPart(shareUuid != null ? "share" : "personal", shareUuid == null ? "" : shareUuid);
        multipartBuilder.addFormDataPart("hash", hash);
        multipartBuilder.addFormDataPart("checksum", checksum);
        // The file part always has the filename "file" and covers the whole array, from offset 0
        // to bytes.length.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "file", RequestBody.create(bytes, MediaType.get("application/octet-stream"), 0, bytes.length));
        multipartBuilder.addPart(filePart);
        if (masterPasswordVersion != null) {
            multipartBuilder.addFormDataPart("master_password_version", masterPasswordVersion.toString());
        }
        Call<ServerResponse> callUpload = this.retrofit.create(SecureFileApi.class).upload(getLinks().getSecureFile(), multipartBuilder.build());
        execute(callUpload);
    }

    /**
     * Copies the body into file in 4096-byte chunks, replacing any existing file. On any failure,
     * whichever of the two streams were opened are closed and the failure is rethrown. On success
     * both are closed after the loop reaches end of stream.
     */
    public static void saveBody(ResponseBody responseBody, File file) throws IOException {
        if (file.exists()) {
            file.delete();
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[4096];
            inputStream = responseBody.byteStream();
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw th;
        }
        inputStream.close();
        fileOutputStream.close();
    }

    /**
     * Requests the two-step SMS for the given phone number at the SMS-send link.
     */
    public final ServerResponseHttpBean sendTwoStepSms(String phone) {
        Call<ServerResponseHttpBean> twoStepSmsSend = this.retrofit.create(AccountApi.class).getTwoStepSmsSend(getLinks().getAccountTwoStepSmsSend(), new TwoStepSmsSendRequest(phone));
        return (ServerResponseHttpBean) execute(twoStepSmsSend);
    }

    public final ServerResponseHttpBean changePassword(ChangePostRequest changePostRequest) {
        Call<ServerResponseHttpBean> callChange = this.retrofit.create(AccountApi.class).change(getLinks().getChange(), changePostRequest);
        return (ServerResponseHttpBean) execute(callChange);
    }

    /** The account's recovery key: its private key, locked with the recovery code. */
    public final GetRecoveryKeyHttpBean fetchRecoveryKey() {
        Call<GetRecoveryKeyHttpBean> callRecoveryKey = this.retrofit.create(AccountApi.class).getRecoveryKeyHttpBean(getLinks().getAccountRecoveryKey());
        return (GetRecoveryKeyHttpBean) execute(callRecoveryKey);
    }

    /**
     * Sends the e-mail and the key together in one CheckAccountHttpBean body.
     */
    public final AccountCheckHttpBean checkAccount2(String email, String key) {
        Call<AccountCheckHttpBean> callCheckAccount = this.retrofit.create(AccountApi.class).checkAccount(getLinks().getAccountCheck(), new CheckAccountHttpBean(email, key));
        return (AccountCheckHttpBean) execute(callCheckAccount);
    }

    /**
     * Passes "skip_auth" and the e-mail as separate arguments, and uses the check link rather than
     * the account-check link that checkAccount2 uses.
     */
    public final AccountsCheckV6HttpBean checkAccountV6(String email) {
        Call<AccountsCheckV6HttpBean> callCheckAccount = this.retrofit.create(AccountApi.class).checkAccount("skip_auth", getLinks().getCheck(), email);
        return (AccountsCheckV6HttpBean) execute(callCheckAccount);
    }

    /**
     * Also passes "skip_auth", as checkAccountV6 does, to the account-create link.
     */
    public final ServerResponseHttpBean createAccount(CreateRequest createRequest) {
        Call<ServerResponseHttpBean> callCreate = this.retrofit.create(AccountApi.class).create("skip_auth", getLinks().getAccountCreate(), createRequest);
        return (ServerResponseHttpBean) execute(callCreate);
    }

    public final ServerResponseHttpBean login2(LoginRequest loginRequest) {
        Call<ServerResponseHttpBean> callLogin = this.retrofit.create(AccountApi.class).login(getLinks().getLogin(), loginRequest);
        return (ServerResponseHttpBean) execute(callLogin);
    }

    /**
     * Reads the organization's account list and returns the array from AccountsJson.get as it is.
     */
    public final String[] getAccounts2() {
        Call<AccountsJson> accounts = this.retrofit.create(OrganizationApi.class).getAccounts(getLinks().getOrganizationAccount());
        AccountsJson accountsJson = (AccountsJson) execute(accounts);
        return accountsJson.get();
    }

    /**
     * Reads the organization's groups and returns the array from GroupsJson.get as it is.
     */
    public final GroupsJson.Group[] getGroups2() {
        Call<GroupsJson> groups = this.retrofit.create(OrganizationApi.class).getGroups(getLinks().getOrganizationGroup());
        GroupsJson groupsJson = (GroupsJson) execute(groups);
        return groupsJson.get();
    }

    /**
     * The list form of getSitesByUrl; the raw list is handed to SiteApi unchanged.
     */
    public final SiteHttpBean[] getSitesByUrls2(ArrayList urls) {
        Call<SiteResponse> sitesByUrls = this.retrofit.create(SiteApi.class).getSitesByUrls(getLinks().getSite(), urls);
        SiteResponse siteResponse = (SiteResponse) execute(sitesByUrls);
        return siteResponse.getSites();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast checks nothing, so the original throwable is thrown as it is, checked or
        // not. The method never returns; the RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
