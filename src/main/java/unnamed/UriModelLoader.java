/*
 * A loader for Android Uri models that have a file, content or android.resource scheme. handles
 * checks the scheme. buildLoadData pairs a CacheKey for the URI with a DataFetcher chosen by the
 * config's kind. Kinds 0 and 1 both use ResolverUriFetcher and differ only in its last argument;
 * every other kind uses MediaUriFetcher. All of them get the same content resolver and flag.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data from URIs.
 */
public final class UriModelLoader implements DataLoader {

  /**
   * The set is wrapped as unmodifiable, so callers cannot add schemes.
   */
  public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(
      "file", "content", "android.resource")));
  public final UriFetcherConfig config;

  public UriModelLoader(UriFetcherConfig config) {
    this.config = config;
  }

  @Override
  public final boolean handles(Object model) {
    // Any model that is not a Uri throws ClassCastException.
    Uri uri = (Uri) model;
    // Matching is exact and case-sensitive. A URI without a scheme yields null, which returns
    // false.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  @Override
  public final LoadResult buildLoadData(Object model, int width, int height, DecodeOptions options) {
    Uri uri = (Uri) model;
    // The key is built from the URI alone, so width, height and options do not affect it.
    CacheKey key = new CacheKey(uri);
    UriFetcherConfig config = this.config;
    DataFetcher fetcher;
    // The configured kind selects the fetcher that reads the URI.
    switch (config.kind) {
      case 0: {
        ContentResolver resolver = config.contentResolver;
        boolean fetchFlag = config.fetchFlag;
        fetcher = new ResolverUriFetcher(resolver, uri, fetchFlag, 0);
        break;
      }
      case 1: {
        ContentResolver resolver = config.contentResolver;
        boolean fetchFlag = config.fetchFlag;
        fetcher = new ResolverUriFetcher(resolver, uri, fetchFlag, 1);
        break;
      }
      // Any kind other than 0 or 1, such as 2 or -1, selects MediaUriFetcher.
      default: {
        ContentResolver resolver = config.contentResolver;
        boolean fetchFlag = config.fetchFlag;
        fetcher = new MediaUriFetcher(resolver, uri, fetchFlag);
        break;
      }
    }
    return new LoadResult(key, fetcher);
  }
}
