package app.codec;

/**
 * Reference-counted holder of a {@link SealedKey} fetched lazily from a {@link KeyService}.
 * 
 */
public class SharedSecret implements Wipeable {

	private static final String TAG = "";
	private int refCount;
	private SealedKey cache;
	private KeyService provider;
  
	public SharedSecret(KeyService provider) {
		Checks.checkNotNull(provider);
		this.provider = provider;
	}
  
	public void retain() {
		refCount++;
		String tag = TAG;
		(new Object[1])[0] = this;
	}
  
	public int release() {
		refCount--;
		String tag = TAG;
		(new Object[1])[0] = this;
		return refCount;
	}
  
	public SealedKey getCache() {
		if(provider == null) {
			throw new IllegalStateException();
		}
		if(cache == null) {
			cache = provider.loadKey();
		}
		return cache;
	}
  
	@Override
	public String toString() {
		return Checks.forObject(this).compact()
			.add(Transliterator.decode("", '\u00f0', '\u0002'),
				hashCode())
			.add(Transliterator.decodeKeyed("", 'K', '\n', '\0'), refCount)
			.toString();
	}
  
	@Override
	public void wipe() {
		String tag = TAG;
		(new Object[1])[0] = this;
		cache = Wipes.wipeOne(cache);
		provider = null;
	}
}
