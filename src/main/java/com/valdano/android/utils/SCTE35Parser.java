/*
 * Parses a SCTE-35 splice_info_section, given as base64 text or raw bytes, and returns the first
 * segmentation descriptor that is not a cancellation. parse checks the fixed header, skips the
 * splice command and walks the descriptor loop, handing each segmentation descriptor to
 * readSegmentation. BitReader reads fields most significant bit first. Any read past the end
 * yields null rather than an exception.
 */
package com.valdano.android.utils;

import android.util.Base64;

/**
 * Reads the segmentation descriptor of a SCTE-35 splice_info_section (as carried in the stream's
 * timed metadata, raw or base64) into the values BlackoutManager reacts to.
 */
public class SCTE35Parser {

	private static final int SPLICE_INFO_TABLE_ID = 0xFC;
	private static final int SEGMENTATION_DESCRIPTOR_TAG = 0x02;
	private static final int SPLICE_COMMAND_TIME_SIGNAL = 0x06;
	private static final int SPLICE_COMMAND_NULL = 0x00;

	/**
	 * Segmentation values of one descriptor. segmentationUPIDtype holds the segmentation type id
	 * (BlackoutManager.PROGRAM_START, PROGRAM_END, ...), airingId the UPID as hex.
	 */
	public static class scte35Data {
		public String airingId;
		public int regionalBlackoutFlag;
		public int segmentationUPIDtype;
		public int webDeliveryAllowedFlag;
		public int upidType;
		public long segmentationEventId;
	}

	/**
	 * Returns null for null or empty text and for text that Base64.decode rejects.
	 */
	public static scte35Data parse(String base64) {
		if (base64 == null || base64.length() == 0) {
			return null;
		}
		try {
			return parse(Base64.decode(base64, Base64.DEFAULT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * @return the first segmentation descriptor that is not a cancellation, or null when the
	 *         section has none or is malformed
	 */
	public static scte35Data parse(byte[] section) {
		// The fixed header up to splice_command_type is 32 + 1 + 59 + 12 + 8 = 112 bits, which is
		// 14 bytes, so shorter input cannot hold it.
		if (section == null || section.length < 14 || (section[0] & 0xFF) != SPLICE_INFO_TABLE_ID) {
			return null;
		}
		try {
			BitReader r = new BitReader(section);
			r.skip(8 + 1 + 1 + 2 + 12 + 8);            // table_id .. protocol_version
			if (r.read(1) == 1) {                        // encrypted_packet
				return null;
			}
			r.skip(6 + 33 + 8 + 12);                     // encryption_algorithm, pts_adjustment, cw_index, tier
			// splice_command_length is read before splice_command_type, in the section's field
			// order.
			int commandLength = (int) r.read(12);
			int commandType = (int) r.read(8);
			// 0xFFF means the length is not given: a time_signal then takes 5 bytes when its
			// time_specified_flag is set (flag, 6 reserved bits, 33-bit time) and 1 byte when it
			// is not, and a null command takes 0.
			if (commandLength == 0xFFF) {
				if (commandType == SPLICE_COMMAND_TIME_SIGNAL) {
					commandLength = r.peek(1) == 1 ? 5 : 1;
				} else if (commandType == SPLICE_COMMAND_NULL) {
					commandLength = 0;
				} else {
					return null;
				}
			}
			r.skip(commandLength * 8);
			int loopLength = (int) r.read(16);
			// position() counts whole bytes, so the loop length (in bytes) gives the end offset of
			// the descriptor loop.
			int loopEnd = r.position() + loopLength;
			// A descriptor needs at least its 2-byte tag and length to be read.
			while (r.position() + 2 <= loopEnd) {
				int tag = (int) r.read(8);
				int length = (int) r.read(8);
				int next = r.position() + length;
				if (tag == SEGMENTATION_DESCRIPTOR_TAG) {
					scte35Data data = readSegmentation(r);
					if (data != null) {
						return data;
					}
				}
				// Jumps by the declared length, so a cancelled or unknown descriptor does not
				// misalign the next tag.
				r.seek(next);
			}
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
		return null;
	}

	/**
	 * Reads fields in descriptor order; a set cancel indicator returns null, so the caller goes on
	 * to the next descriptor.
	 */
	private static scte35Data readSegmentation(BitReader r) {
		r.skip(32);                                      // identifier "CUEI"
		scte35Data data = new scte35Data();
		data.segmentationEventId = r.read(32);
		if (r.read(1) == 1) {                            // segmentation_event_cancel_indicator
			return null;
		}
		r.skip(7);
		boolean programSegmentation = r.read(1) == 1;
		boolean hasDuration = r.read(1) == 1;
		boolean deliveryNotRestricted = r.read(1) == 1;
		if (deliveryNotRestricted) {
			r.skip(5);
			data.webDeliveryAllowedFlag = 1;
			data.regionalBlackoutFlag = 0;
		} else {
			data.webDeliveryAllowedFlag = (int) r.read(1);
			// The section's flag says no blackout, so it is inverted: a 1 on the wire stores 0.
			data.regionalBlackoutFlag = r.read(1) == 1 ? 0 : 1;   // no_regional_blackout_flag
			r.skip(1 + 2);                                           // archive_allowed, device_restrictions
		}
		if (!programSegmentation) {
			int components = (int) r.read(8);
			// Each component entry is 48 bits: an 8-bit tag, 7 reserved bits and a 33-bit PTS
			// offset.
			r.skip(components * 48);
		}
		if (hasDuration) {
			r.skip(40);
		}
		data.upidType = (int) r.read(8);
		int upidLength = (int) r.read(8);
		StringBuilder upid = new StringBuilder();
		for (int i = 0; i < upidLength; i++) {
			// Each UPID byte becomes two uppercase hex digits, e.g. bytes 0x1A 0x2B give "1A2B".
			upid.append(String.format("%02X", r.read(8)));
		}
		data.airingId = upidLength > 0 ? upid.toString() : null;
		// The segmentation type id follows the UPID bytes.
		data.segmentationUPIDtype = (int) r.read(8);
		return data;
	}

	/** Big-endian bit reader over the section bytes. */
	private static class BitReader {
		private final byte[] bytes;
		private int bit;

		BitReader(byte[] bytes) {
			this.bytes = bytes;
		}

		/**
		 * No bounds check here: reading past the array throws ArrayIndexOutOfBoundsException,
		 * which parse catches as IndexOutOfBoundsException.
		 */
		long read(int count) {
			long value = 0;
			for (int i = 0; i < count; i++) {
				int b = bytes[bit >> 3] & 0xFF;
				value = (value << 1) | ((b >> (7 - (bit & 7))) & 1);
				bit++;
			}
			return value;
		}

		/**
		 * Reads ahead and then puts the bit cursor back.
		 */
		long peek(int count) {
			int saved = bit;
			long value = read(count);
			bit = saved;
			return value;
		}

		/**
		 * Throws when a skip would pass the last bit, so a bad length fails the same way as an
		 * overrun read.
		 */
		void skip(int count) {
			if (bit + count > bytes.length * 8) {
				throw new IndexOutOfBoundsException();
			}
			bit += count;
		}

		/**
		 * Rounds down to the current byte.
		 */
		int position() {
			return bit >> 3;
		}

		/**
		 * Moves to the start of the given byte.
		 */
		void seek(int bytePosition) {
			bit = bytePosition * 8;
		}
	}
}
