/*
 * Stand-in for org.apache.http.Header (Apache HttpCore; on Android only in the optional
 * org.apache.http.legacy library, not served here). Same interface, name/value members only.
 */
package org.apache.http;

public interface Header {
    String getName();

    String getValue();
}
