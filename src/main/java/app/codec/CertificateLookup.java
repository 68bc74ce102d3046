package app.codec;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CertificateLookup {

	private static final CardProtocol decoder = new DefaultFactory();

	 public static Node2 findCertificate(byte[] keyId, byte[] bytes,
			boolean mandatory) {
		List<Node2> nodes;
		Encodable frame;

		nodes = new Asn1Reader().readAll(new ByteArrayInputStream(bytes));
		for (Node2 nn : nodes) {
			frame = nn.getKey();
			if (frame.equals(decoder.parseFrame(keyId))) {
				return nn;
			}
		}
		if (mandatory) {
			throw new IllegalArgumentException(TextScrambler.deobfuscate("", '|', '\u0003')
					+ Hex.encodeHex(keyId));
		} else {
			return null;
		}
	}

	public static byte[] decryptData(byte[] key, byte[] bytes,
			boolean mandatory) {
		EntryMap envelope;
		byte[] blob;

		envelope = FactoryHolder.getFactory().parseCommand(bytes);
		blob = StoreHelper.getRawEntry(envelope, key);
		if ((blob == null) && mandatory) {
			throw new IllegalArgumentException(TextScrambler.deobfuscateKeyed("", 'B', '\u008d', '\0')
					+ Hex.encodeHex(key));
		}
		return decoder.combine(key, blob).getBytes();
	}

	public static byte[] decryptOrNull(byte[] key, byte[] bytes,
			boolean mandatory) {
		EntryMap envelope;
		byte[] blob;

		envelope = FactoryHolder.getFactory().parseCommand(bytes);
		blob = StoreHelper.getRawEntry(envelope, key);
		if ((blob == null) && mandatory) {
			throw new IllegalArgumentException(TextScrambler.deobfuscate("", '\u00ae', '\u0005')
					+ Hex.encodeHex(key));
		}
		return blob;
	}

	public static List<Node2> findAllCertificates(byte[] key, byte[] bytes) {
		List<Node2> nodes;
		List<Node2> result;
		Encodable frame;

		nodes = new Asn1Reader().readAll(new ByteArrayInputStream(bytes));
		result = new ArrayList<Node2>();
		for (Node2 nn : nodes) {
			frame = nn.getKey();
			if (frame.equals(decoder.parseFrame(key))) {
				result.add(nn);
			}
		}
		return result;
	}
}
