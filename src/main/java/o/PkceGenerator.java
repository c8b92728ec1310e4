/*
 * Creates a PKCE pair: a random base64url verifier and a challenge derived from it, returned in a
 * Bundle under code_challenge_method and code_challenge. The singleton keeps the latest verifier
 * so getCodeVerifier can return it after buildBundle, and each buildBundle call replaces it.
 */
package o;

import android.os.Bundle;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class PkceGenerator
{
	private static final String TAG = "";
	private static PkceGenerator instance;
	private String codeChallenge;
	private String challengeMethod;
	private String codeVerifier;

	private static String generateVerifier()
	{
		return base64Encode(randomBytes());
	}

	private PkceGenerator()
	{
	}
	
	// 11 = URL_SAFE | NO_WRAP | NO_PADDING
	private static String base64Encode(byte[] p_data)
	{
		return Base64.encodeToString(p_data, 11);
	}
	
	private static String deriveChallenge(String p_verifier, String p_method) throws NoSuchAlgorithmException
	{
		String ret;
		// An empty method hashes the verifier's bytes with SHA-256 and base64url-encodes the
		// digest; any other method returns the verifier unchanged.
		if( "".equalsIgnoreCase(p_method) )
		{
			ret = base64Encode(MessageDigest.getInstance("SHA-256").digest(p_verifier.getBytes()));
		}
		else
		{
			ret = p_verifier;
		}
		return ret;
	}
	
	private static byte[] randomBytes()
	{
		Random rand = new SecureRandom();
		// Without padding, 32 bytes encode to 43 characters.
		byte[] data = new byte[32];
		rand.nextBytes(data);
		return data;
	}

	public static PkceGenerator getInstance()
	{
		if( instance == null )
		{
			instance = new PkceGenerator();
		}
		return instance;
	}

	public Bundle buildBundle()
	{
		codeVerifier = generateVerifier();
		try
		{
			challengeMethod = "";
			codeChallenge = deriveChallenge(codeVerifier, challengeMethod);
		}
		catch( NoSuchAlgorithmException e )
		{
			// Fall back to the plain method when hashing is unavailable.
			common.ErrorLogger.logError(TAG + "Error generating Proof Key parmeter", e);
			challengeMethod = "plain";
			codeChallenge = codeVerifier;
		}

		Bundle bdl = new Bundle();
		bdl.putString("code_challenge_method", challengeMethod);
		bdl.putString("code_challenge", codeChallenge);
		return bdl;
	}

	public String getCodeVerifier()
	{
		// Null until buildBundle has run at least once.
		return codeVerifier;
	}
}
