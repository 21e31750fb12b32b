/*
 * Indexes trusted CA certificates by subject name and finds which of them signed a given
 * certificate. The constructor groups the certificates into per-subject sets that keep insertion
 * order. findIssuer looks up the set for the certificate's issuer name and tries each public key
 * in turn. Equality and hashing depend only on that map.
 */
package security.cert;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import nullsafety.NullChecks;

/**
 * Index of trusted CA certificates grouped by subject, used to find the
 * certificate that issued and signed a given certificate.
 *
 */
public final class TrustRootIndex implements IssuerFinder {
	/**
	 * Maps each subject X500Principal to a LinkedHashSet of CA certificates with that subject.
	 * Both the map and the sets keep insertion order.
	 */
	public final LinkedHashMap issuersBySubject;

	/**
	 * Ctor
	 * @param caCerts list of trusted CA certificates
	 */
	public TrustRootIndex(X509Certificate... caCerts) {
		super();
		NullChecks.checkParameterNotNull("caCerts", caCerts);
		final LinkedHashMap issuersBySubject = new LinkedHashMap();
		for (X509Certificate caCert : caCerts) {
			final X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
			NullChecks.checkValueNotNull("caCert.subjectX500Principal", subjectX500Principal);
			// CAs that share a subject all go into one set, so every one of them stays a
			// candidate.
			if (!issuersBySubject.containsKey(subjectX500Principal)) {
				issuersBySubject.put(subjectX500Principal, new LinkedHashSet());
			}
			((Set)issuersBySubject.get(subjectX500Principal)).add(caCert);
		}
		this.issuersBySubject = issuersBySubject;
	}

	@Override
	public final X509Certificate findIssuer(X509Certificate cert) {
		NullChecks.checkParameterNotNull("cert", cert);
		final X500Principal issuerX500Principal = cert.getIssuerX500Principal();
		final Set set = (Set)this.issuersBySubject.get(issuerX500Principal);
		// Returns null when no CA has a subject matching the certificate's issuer name.
		if (set == null) {
			return null;
		}

		for (Object x509Certificate : set) {
			final Certificate candidate = (X509Certificate)x509Certificate;
			try {
				// verify throws when the signature does not match the key. Any exception moves on
				// to the next candidate, so the first CA that verifies, in insertion order, is
				// returned.
				cert.verify(candidate.getPublicKey());
			} catch (Exception e) {
				continue;
			}

			return (X509Certificate)x509Certificate;
		}

		// Reached when no candidate key verifies the signature.
		return null;
	}

	@Override
	public final boolean equals(Object other) {
		// Map equality ignores order, so two indexes built from the same certificates in a
		// different order are equal.
		return other == this || other instanceof TrustRootIndex && NullChecks
				.areEqual(((TrustRootIndex)other).issuersBySubject, this.issuersBySubject);
	}

	@Override
	public final int hashCode() {
		return this.issuersBySubject.hashCode();
	}
}
