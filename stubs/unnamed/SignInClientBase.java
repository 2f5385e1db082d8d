// Stand-in for Play services' sign-in callbacks base (an obfuscated binder stub; not served), flattened
// into package unnamed: what the sign-in client hands its response to.
package unnamed;

public abstract class SignInClientBase {
    public abstract void onSignInResponse(SignInResponse response);
}
