/*
 * Holds a device state record of nine optional values: GPS longitude and latitude, network type,
 * access mode, signal, app memory and CPU, and system available memory and CPU. Bits in bitField0
 * mark which values are set. The static parseFrom and parseDelimitedFrom methods fill a fresh
 * builder and turn it into an instance through buildParsed, while toBuilder and newBuilder(info)
 * copy an existing instance back into a builder. getSerializedSize works out the encoded size from
 * the set bits and caches it, and writeTo emits the set fields in field-number order, followed by
 * any unknown fields.
 */
package com.welvilio.sdk.proto;

import i.ac;
import i.ag;
import i.aj;
import i.ao;
import i.ay;
import i.bj;
import i.cr;
import i.du;
import i.dw;
import i.dx;

import java.io.IOException;
import java.io.InputStream;

public final class PBSDKData$DeviceStateInfo extends ag implements
		PBSDKData$DeviceStateInfoOrBuilder {
	public static final bj getDescriptor() {

		return PBSDKData.c;
	}

	/**
	 * Shared instance with no bits set, so every has method returns false on it and its getters
	 * give zeros and AccessMode.Wap.
	 */
	public static PBSDKData$DeviceStateInfo getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static PBSDKData$DeviceStateInfo$Builder newBuilder() {
		return PBSDKData$DeviceStateInfo$Builder.create();
	}

	public static PBSDKData$DeviceStateInfo$Builder newBuilder(PBSDKData$DeviceStateInfo info) {
		// Starts from an empty builder and merges info into it, so the result carries info's set
		// fields.
		return newBuilder().mergeFrom(info);
	}

	public static PBSDKData$DeviceStateInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
		PBSDKData$DeviceStateInfo$Builder builder = newBuilder();
		// Returns null rather than throwing when mergeDelimitedFrom reports false, so callers must
		// check for null.
		return builder.mergeDelimitedFrom(inputStream) ? PBSDKData$DeviceStateInfo$Builder.buildParsed(builder) : null;
	}

	public static PBSDKData$DeviceStateInfo parseDelimitedFrom(InputStream inputStream, ac ac) throws IOException {
		PBSDKData$DeviceStateInfo$Builder builder = newBuilder();
		return builder.mergeDelimitedFrom(
				inputStream, ac) ? PBSDKData$DeviceStateInfo$Builder
				.buildParsed(builder) : null;
	}

	public static PBSDKData$DeviceStateInfo parseFrom(dw dwVar) throws ay {
		// Each parseFrom overload follows the same path: a fresh builder, a merge of the input,
		// then buildParsed; the overloads that take ac pass it on to the merge.
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(
				dwVar));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(dw dwVar, ac ac) throws ay {

		return PBSDKData$DeviceStateInfo$Builder.buildParsed(newBuilder().mergeFrom(dwVar, ac));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(InputStream inputStream) throws ay {
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(inputStream));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(InputStream inputStream, ac ac) throws ay {
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(inputStream, ac));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(byte[] byteArray) throws ay {
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(byteArray));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(byte[] byteArray, ac ac) throws ay {
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(byteArray, ac));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(du data) throws ay {
		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(data));
	}

	public static PBSDKData$DeviceStateInfo parseFrom(du data, ac ac) throws ay {

		return PBSDKData$DeviceStateInfo$Builder.buildParsed((PBSDKData$DeviceStateInfo$Builder) newBuilder().mergeFrom(data, ac));
	}

	@Override
	protected final ao c() {
		return PBSDKData.d;
	}

	@Override
	public final PBSDKData$AccessMode getAccessMode() {
		return (accessMode);

	}

	@Override
	public final float getAppCpu() {
		return appCpu;
	}

	@Override
	public final float getAppMemory() {
		return appMemory;
	}

	@Override
	public final PBSDKData$DeviceStateInfo getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final double getGpsLatitude() {
		return gpsLatitude;
	}

	@Override
	public final double getGpsLongitude() {
		return gpsLongitude;
	}

	@Override
	public final int getNetType() {
		return netType;
	}

	@Override
	public final int getSerializedSize() {
		// The cache is read into a local; -1 means the size has not been computed yet.
		int memoizedSerializedSize = this.memoizedSerializedSize;
		if (memoizedSerializedSize == -1) {
			// Bits map to fields as 1 gpsLongitude (field 1), 2 gpsLatitude (2), 4 netType (3), 8
			// accessMode (4), 16 signal (5), 32 appMemory (6), 64 appCpu (7), 128
			// systemAvailableMemory (8) and 256 systemCpu (9); for example bitField0 = 5 sets bits
			// 1 and 4, giving dx.d(1) + dx.d(3, netType) plus the unknown fields' size.
			memoizedSerializedSize = 0;
			// double and float fields have a fixed width, so only the field number is needed
			if ((this.bitField0 & 1) == 1)
				memoizedSerializedSize = 0 + dx.d(1);
			if ((this.bitField0 & 2) == 2)
				memoizedSerializedSize += dx.d(2);
			if ((this.bitField0 & 4) == 4)
				memoizedSerializedSize += dx.d(3, netType);
			// accessMode is sized by its enum number, the same value that writeTo sends.
			if ((this.bitField0 & 8) == 8)
				memoizedSerializedSize += dx.f(4, accessMode.getNumber());
			if ((this.bitField0 & 16) == 16)
				memoizedSerializedSize += dx.e(5, signal);
			if ((this.bitField0 & 32) == 32)
				memoizedSerializedSize += dx.e(6);
			if ((this.bitField0 & 64) == 64)
				memoizedSerializedSize += dx.e(7);
			if ((this.bitField0 & 128) == 128)
				memoizedSerializedSize += dx.e(8);
			if ((this.bitField0 & 256) == 256)
				memoizedSerializedSize += dx.e(9);
			memoizedSerializedSize += getUnknownFields().getSerializedSize();
			// Nothing in this class resets the cache, so fields must not change once the size has
			// been asked for, or the cached size goes stale.
			this.memoizedSerializedSize = memoizedSerializedSize;
		}
		return memoizedSerializedSize;
	}

	@Override
	public final int getSignal() {
		return signal;
	}

	@Override
	public final float getSystemAvailableMemory() {
		return systemAvailableMemory;
	}

	@Override
	public final float getSystemCpu() {
		return systemCpu;
	}

	@Override
	public final boolean hasAccessMode() {
		return (bitField0 & 8) == 8;
	}

	@Override
	public final boolean hasAppCpu() {
		// appCpu is bit 64 and appMemory is bit 32, matching their field numbers 7 and 6 rather
		// than the order of the getters.
		return (this.bitField0 & 64) == 64;
	}

	@Override
	public final boolean hasAppMemory() {
		return (this.bitField0 & 32) == 32;
	}

	@Override
	public final boolean hasGpsLatitude() {
		return (this.bitField0 & 2) == 2;
	}

	@Override
	public final boolean hasGpsLongitude() {
		return (this.bitField0 & 1) == 1;
	}

	@Override
	public final boolean hasNetType() {
		return (this.bitField0 & 4) == 4;
	}

	@Override
	public final boolean hasSignal() {
		return (this.bitField0 & 16) == 16;
	}

	@Override
	public final boolean hasSystemAvailableMemory() {
		return (this.bitField0 & 128) == 128;
	}

	@Override
	public final boolean hasSystemCpu() {
		return (this.bitField0 & 256) == 256;
	}

	@Override
	public final boolean isInitialized() {
		// The cache starts at -1 and is only ever set to 1, so with no fields checked this always
		// returns true.
		byte b = this.memoizedIsInitialized;
		if (b != -1)
			if (b == 1)
				return true;
			else
				return false;
		else
			memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final PBSDKData$DeviceStateInfo$Builder newBuilderForType() {
		return newBuilder();
	}

	@Override
	public final PBSDKData$DeviceStateInfo$Builder toBuilder() {
		return newBuilder(this);
	}

	@Override
	public final void writeTo(dx output) throws IOException {
		// Fills the size cache before writing; the returned size itself is not used here.
		this.getSerializedSize();
		// Fields are written in ascending field number under the same bits that getSerializedSize
		// checks; a new field needs a bit, a has method, a size term and a write here.
		if ((bitField0 & 1) == 1)
			output.a(1, gpsLongitude);
		if ((bitField0 & 2) == 2)
			output.a(2, gpsLatitude);
		if ((bitField0 & 4) == 4)
			output.a(3, netType);
		if ((this.bitField0 & 8) == 8)
			output.c(4, this.accessMode.getNumber());
		if ((this.bitField0 & 16) == 16)
			output.b(5, signal);
		if ((this.bitField0 & 32) == 32)
			output.a(6, appMemory);
		if ((this.bitField0 & 64) == 64)
			output.a(7, appCpu);
		if ((this.bitField0 & 128) == 128)
			output.a(8, systemAvailableMemory);
		if ((this.bitField0 & 256) == 256) {
			output.a(9, systemCpu);
		}
		// Unknown fields are written last, after all known fields.
		getUnknownFields().writeTo(output);

	}

	/**
	 * Only used to build DEFAULT_INSTANCE, whose bitField0 stays 0.
	 */
	private PBSDKData$DeviceStateInfo() {
	}

	private PBSDKData$DeviceStateInfo(PBSDKData$DeviceStateInfo$Builder builder) {
		super(builder);
	}

	// Used by the builder; the byte argument is ignored.
	PBSDKData$DeviceStateInfo(PBSDKData$DeviceStateInfo$Builder builder, byte b) {
		this(builder);
	}

	@Override
	protected final cr a(aj parent) {
		return new PBSDKData$DeviceStateInfo$Builder(parent, (byte) 0);
	}

	/**
	 * Presence bits, one per field as mapped in getSerializedSize; like the value fields it is
	 * package-private, so other classes in this package can assign it directly.
	 */
	int bitField0;
	double gpsLongitude;
	double gpsLatitude;
	int netType;
	PBSDKData$AccessMode accessMode;
	int signal;
	float appMemory;
	float appCpu;
	float systemAvailableMemory;
	float systemCpu;
	/**
	 * In both caches, -1 marks a value not yet computed.
	 */
	private byte memoizedIsInitialized = -1;
	private int memoizedSerializedSize = -1;
	private static final PBSDKData$DeviceStateInfo DEFAULT_INSTANCE;
	static {
		// Defaults are set explicitly; accessMode gets Wap rather than null, so getAccessMode on
		// the default instance does not return null.
		DEFAULT_INSTANCE = new PBSDKData$DeviceStateInfo();
		DEFAULT_INSTANCE.gpsLongitude = 0.0;
		DEFAULT_INSTANCE.gpsLatitude = 0.0;
		DEFAULT_INSTANCE.netType = 0;
		DEFAULT_INSTANCE.accessMode = PBSDKData$AccessMode.Wap;
		DEFAULT_INSTANCE.signal = 0;
		DEFAULT_INSTANCE.appMemory = 0.0f;
		DEFAULT_INSTANCE.appCpu = 0.0f;
		DEFAULT_INSTANCE.systemAvailableMemory = 0.0f;
		DEFAULT_INSTANCE.systemCpu = 0.0f;
	}
}
