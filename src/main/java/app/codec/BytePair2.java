package app.codec;

public class BytePair2 implements Comparable {

	private byte first;
	private byte second;

	public BytePair2(byte first, byte second) {
		this.first = first;
		this.second = second;
	}

	public byte[] toBytes8() {
		return new byte[] { this.first, this.second };
	}

	public int compareWith(BytePair2 nxt) {
		int result = this.first - nxt.first;
		if (result != 0) {
			return result;
		} else {
			return this.second - nxt.second;
		}
	}

	@Override
	public int compareTo(Object nxt) {
		return compareWith((BytePair2) nxt);
	}

	@Override
	public boolean equals(Object nxt) {
		if(nxt == null){
			return false;
		} else if(this.getClass() != nxt.getClass()){
			return false;
		} else {
			BytePair2 rhs = (BytePair2) nxt;
			if(this.first != rhs.first){
				return false;
			} else {
				return (this.second == rhs.second);				
			}
		}
	}

	@Override
	public int hashCode() {
		return 61 * (this.first + 427) + this.second;
	}

	@Override
	public String toString() {
		return Hex.toHexPair(this.first) + Hex.toHexPair(this.second);
	}
}
