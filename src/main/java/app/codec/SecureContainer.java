package app.codec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecureContainer implements Serializable, Wipeable {
	private List<SecureRecord4> entries; // Records stored in the container.
	private byte[] header;
	private byte[] signature;
	private byte[] checksum;
	private byte[][] chain;

	/** Find the entry whose IV matches the given identifier. */
	public SecureRecord4 findEntry(final SequenceNumber id) {
		for (SecureRecord4 entry : getEntries()) {
			SequenceNumber recordId = new SequenceNumber(entry.getIv());
			if (id.equals(recordId)) {
				return entry;
			}
		}
		return null;
	}

	public void setHeader(byte[] header) {
		this.header = header;
	}

	public byte[] getHeader() {
		return header;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}

	public List<SequenceNumber> getChainIds() {
		List<SequenceNumber> ids = new ArrayList<>();
		if (chain != null) {
			for (byte[] bytes : chain) {
				ids.add(new SequenceNumber(bytes));
			}
		}
		return ids;
	}

	public List<SecureRecord4> getEntries() {
		return entries;
	}

	public void setEntries(List<SecureRecord4> entries) {
		this.entries = entries;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setChecksum(byte[] checksum) {
		this.checksum = checksum;
	}

	public byte[] getChecksum() {
		return checksum;
	}

	public void setChain(byte[][] chain) {
		this.chain = chain;
	}

	public byte[][] getChain() {
		return chain;
	}

	public SequenceNumber highestEntryId() {
		List<SecureRecord4> entries = getEntries();
		if (entries == null) {
			return null;
		}
		SequenceNumber highest = null;
		for (SecureRecord4 entry : getEntries()) {
			SequenceNumber id = new SequenceNumber(entry.getIv());
			if (highest == null || id.compareValue(highest) > 0) {
				highest = id;
			}
		}
		return highest;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SecureContainer)) {
			return false;
		}

		SecureContainer that = (SecureContainer) o;

		if (!Arrays.equals(header, that.header)) {
			return false;
		}
		if (!Arrays.equals(signature, that.signature)) {
			return false;
		}
		if (entries != null ? !entries.equals(that.entries) : that.entries != null) {
			return false;
		}

		if ((chain != null) && (that.chain != null)) {
			if (chain.length != that.chain.length) {
				return false;
			}
			for (int i = 0; i < chain.length; i++) {
				if (!Arrays.equals(chain[i], that.chain[i])) {
					return false;
				}
			}
		} else if ((chain != null) || (that.chain != null)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = header != null ? Arrays.hashCode(header) : 0;
		result = 31 * result + (signature != null ? Arrays.hashCode(signature) : 0);
		result = 31 * result + (entries != null ? entries.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		String headerString = null;
		if (header != null) {
			headerString = Hex.encodeHex(header);
		}
		String chainString = null;
		if (chain != null) {
			chainString = Arrays.toString(chain);
		}
		String checksumString = null;
		if (checksum != null) {
			checksumString = Hex.encodeHex(checksum);
		}

		return Checks.forObject(this).start()
				.add(Transliterator.translate("", '\u00e0', '\u0005'), headerString)
				.add(Transliterator.translateInterned("", '\u00b8', '\u001d', '\u0001'), chainString)
				.add(Transliterator.translateInterned("", '8', '\u00b5', '\u0003'), checksumString)
				.add(Transliterator.translate("", 'E', '\u0004'), signature != null ? Hex.encodeHex(signature) : null)
				.add(Transliterator.translate("", '\u008d', '\0'), entries)
				.toString();
	}

	@Override
	public void wipe() {
		this.header = Wipes.wipeBytes(this.header);
		this.chain = Wipes.wipeAll(this.chain);
		this.signature = Wipes.wipeBytes(this.signature);
		this.entries = Wipes.wipeCollection(this.entries);
		this.checksum = Wipes.wipeBytes(this.checksum);
	}
}
