// Stand-in for the Google sign-in client (a sign-in service, not rebuilt): the sign-in screen holds
// one; nothing here signs in with Google.
package aa

class SignInClient
