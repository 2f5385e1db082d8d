/*
 * Retrofit interface for the authentication backend's HTTP calls, implemented at runtime by a
 * RestAdapter. Each method is asynchronous: it returns void and delivers its parsed result or its
 * failure to the trailing Callback. The calls cover OAuth authorization and token exchange, U2F
 * device registration and password-grant verification under /u2f_device, and device-binding
 * setup/verify pairs under a path prefix that the caller chooses. Some calls chain, such as the
 * RegistrationToken returned by registerU2f_v3 and sent back by registerDeviceActivation_v3 for
 * the same uuid.
 */
package com.talvenia.selravio.client.protocols;

import com.talvenia.selravio.client.entities.Credentials;
import com.talvenia.selravio.client.entities.RegistrationResponse;
import com.talvenia.selravio.client.entities.RegistrationToken;
import com.talvenia.selravio.client.entities.SuccessResponse;
import com.talvenia.selravio.client.entities.U2FAuthenticateResponse;
import com.talvenia.selravio.client.entities.U2FDeviceRegistrationResponse;
import com.talvenia.selravio.client.entities.U2FRegisterResponse;
import com.talvenia.selravio.client.entities.moauth.AuthenticateSetupResponse;
import com.talvenia.selravio.client.entities.moauth.RegisterSetupResponse;
import com.talvenia.selravio.client.error.SelravioAuthenticationClientException;
import com.talvenia.selravio.client.error.HttpRedirect302Exception;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface APIDefinition {


    /**
     * Fetches the app authorization for one client id with the caller's cookie, and hands back the
     * raw Response so its status and headers stay visible.
     */
    @GET("/app/authorize/{client_id}")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void getAuthorize(@Header("Cookie") String cookie, @Path("client_id") String clientId, Callback<Response> callback) throws Error,SelravioAuthenticationClientException;

    @GET("/oauth/authorize?response_type=code")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void getOAuthAuthorize(@Header("Cookie") String cookie,
                                    @Query("client_id") String clientId,
                                    @Query("state") String state,
                                    @Query("redirect_uri") String redirectUri,
                                    Callback<JSONObject> callback) throws HttpRedirect302Exception,Error,SelravioAuthenticationClientException;

    /**
     * The password travels in the Authorization header rather than in a body, alongside the client
     * id and affiliate headers, and the raw Response is passed back.
     */
    @GET("/mobile/checkpassword")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void getCheckPassword(@Header("Selravio-Client-Id") String clientId,
                                            @Header("X-SelravioApi-Affiliate") String affiliateId,
                                            @Header("Authorization") String password,
                                            Callback<Response> callback) throws Error,SelravioAuthenticationClientException;

    /**
     * One of four methods that post to /oauth/token; they differ only in headers, fields and the
     * type the reply is parsed into. The grant type is not fixed here, so the caller decides which
     * grant these fields express.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    @POST("/oauth/token")
    void postToken(@Header("Cookie") String cookie,
                                            @Header("X-SelravioApi-Affiliate") String affiliateId,
                                            @Field("grant_type") String grantType,
                                            @Field("code") String authorizationCode,
                                            @Field("redirect_uri") String redirectUri,
                                            @Field("client_id") String clientId,
                                            @Field("client_secret") String secret,
                                            Callback<Credentials> callback) throws Error,SelravioAuthenticationClientException;



    /**
     * Field parameters are sent as a form-encoded POST body, as the other token requests do.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    void authenticateV1(@Field("grant_type") String grantType,
                        @Field("code")String code,
                        @Field("redirect_uri") String redirectUri ,
                        @Field("client_id") String authorizationId ,
                        @Field("client_secret") String secret ,
                        Callback<Credentials> callback) throws SelravioAuthenticationClientException;

    /**
     * Username and password go in the form body, the Authorization header carries authorizationId,
     * and the reply is parsed into Credentials.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    void authenticateV2(@Header("Authorization") String authorizationId,
                        @Field("grant_type") String grantType,
                        @Field("username")String nickname,
                        @Field("password") String password,
                        Callback<Credentials> callback) throws SelravioAuthenticationClientException;

    /**
     * Sends the same request as authenticateV2 and differs only in parsing the reply as a
     * RegistrationResponse, so choose a method by the shape expected back.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    void authenticateDeviceBinding_v2(@Header("Authorization") String authorizationId,
                        @Field("grant_type") String grantType,
                        @Field("username")String nickname,
                        @Field("password") String password,
                        Callback<RegistrationResponse> callback) throws SelravioAuthenticationClientException;


    /**
     * The nickname String is the whole request body, serialized by the adapter's converter rather
     * than form-encoded.
     */
    @POST("/u2f_device/registrations")
    void u2fdeviceRegistration_v3(@Header("Authorization") String authorizationId, @Body String nickname, Callback<U2FDeviceRegistrationResponse> callback) throws SelravioAuthenticationClientException;


    /**
     * The parameter order is uuid, then Authorization, which is the reverse of
     * registerDeviceActivation_v3. Both are Strings, so swapping them still compiles but sends
     * each value to the wrong place.
     */
    @PUT("/u2f_device/registrations/{uuid}")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void registerU2f_v3(@Path("uuid") String uuid, @Header("Authorization") String authorizationId,@Body U2FRegisterResponse registerResponse,Callback<RegistrationToken> callback) throws SelravioAuthenticationClientException;


    /**
     * Activates the registration at the same uuid by sending back the RegistrationToken that
     * registerU2f_v3 returned.
     */
    @POST("/u2f_device/registrations/{uuid}/activate")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void registerDeviceActivation_v3(@Header("Authorization") String authorizationId, @Path("uuid") String uuid,@Body RegistrationToken token,Callback<SuccessResponse> callback) throws SelravioAuthenticationClientException;

    /**
     * The raw Response is handed to the callback, so the caller reads the challenge from its body.
     */
    @GET("/u2f_device/verification/password_grants/{uuid}")
    void verificationGetChallenge_v3(@Path("uuid") String uuid, Callback<Response> callback) throws SelravioAuthenticationClientException;

    /**
     * Answers the challenge from verificationGetChallenge_v3 for the same uuid with a
     * U2FAuthenticateResponse body, and receives Credentials.
     */
    @PUT("/u2f_device/verification/password_grants/{uuid}")
    @Headers({"Accept: application/vnd.selravio.de; version=1,text/json"})
    void verificationSendChallenge_v3(@Path("uuid") String uuid, @Header("Authorization") String authorizationId,@Body U2FAuthenticateResponse authenticateResponse,Callback<Credentials> callback)  throws SelravioAuthenticationClientException;


    /**
     * bindingPath replaces the leading {device_binding_path} segment, so one declaration serves
     * every binding prefix. The Accept header is passed per call rather than fixed, and the device
     * fields go in the form body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/{device_binding_path}/device/register/setup")
    void registerSetup(@Header("X-SelravioApi-Affiliate") String affiliateId,
                                @Header("Authorization") String authorizationId,
                                @Header("Accept") String acceptHeader,
                                @Field("SELRAVIO_DEVICE_ID") String deviceId,
                                @Field("SELRAVIO_DEVICE_NICK") String deviceNick,
                                @Field("SELRAVIO_DEVICE_INFO") String deviceInfo,
                                @Field("OS_TYPE") String osType,
                                @Path("device_binding_path") String bindingPath,
                                Callback<RegisterSetupResponse> callback) throws SelravioAuthenticationClientException;

    /**
     * Verify must follow registerSetup and reuse the SELRAVIO_SESSION_ID that setup returned.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/{device_binding_path}/device/register/verify")
    void registerVerify(@Header("Accept") String acceptHeader,
                                 @Field("SELRAVIO_SESSION_ID") String selravioSessionId,
                                 @Field("U2F_CLIENT_DATA") String u2fClientData,
                                 @Field("U2F_REGISTRATION_RESPONSE") String u2fRegistrationResponse,
                                 @Path("device_binding_path") String bindingPath,
                                 Callback<Response> callback) throws SelravioAuthenticationClientException;

    /**
     * Authentication counterpart of registerSetup: it sends the device id, U2F function and client
     * id as form fields with the affiliate, Authorization and per-call Accept headers.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/{device_binding_path}/device/authenticate/setup")
    void authenticateSetup(@Header("X-SelravioApi-Affiliate") String affiliateId,
                                    @Header("Authorization") String authorizationId,
                                    @Header("Accept") String acceptHeader,
                                    @Field("SELRAVIO_DEVICE_ID") String selravioDeviceId,
                                    @Field("SELRAVIO_U2F_FUNC") String u2fFunc,
                                    @Field("SELRAVIO_CLIENT_ID") String clientId,
                                    @Path("device_binding_path") String bindingPath,
                                    Callback<AuthenticateSetupResponse> callback)  throws SelravioAuthenticationClientException;

    /**
     * Mirrors registerVerify with an authentication response in place of a registration response.
     * Like it, this call sends no Authorization or affiliate header and returns the raw Response.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/{device_binding_path}/device/authenticate/verify")
    void authenticateVerify(@Header("Accept") String acceptHeader,
                                     @Field("SELRAVIO_SESSION_ID") String selravioSessionId,
                                     @Field("U2F_CLIENT_DATA") String u2fClientData,
                                     @Field("U2F_AUTHENTICATION_RESPONSE") String u2fAuthenticationResponse,
                                     @Path("device_binding_path") String bindingPath,
                                     Callback<Response> callback) throws SelravioAuthenticationClientException;
}
