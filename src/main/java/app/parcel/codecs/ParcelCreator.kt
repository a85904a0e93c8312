/*
 * Turns Android Parcel data back into objects of thirty types, and the integer given to the one
 * creator class picks which type. Tagged cases read a length-bounded block in which every int
 * header carries a field id in its low 16 bits. Known ids are read into locals that start at
 * defaults, unknown ids are skipped, and the object is built once the block ends. Positional cases
 * instead read values in a fixed order that must match the writer exactly. newArray uses the same
 * selector, so array element types agree with what createFromParcel returns.
 */
package app.parcel.codecs

import android.app.PendingIntent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.proxy.ProxyRequest
import com.google.android.gms.auth.api.proxy.ProxyResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.clearcut.zzc
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.zzo
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.internal.clearcut.zzr
import com.google.android.gms.phenotype.ExperimentTokens
import com.google.android.gms.vision.face.internal.client.FaceParcel
import com.google.android.gms.vision.face.internal.client.LandmarkParcel
import com.google.android.gms.vision.face.internal.client.zza
import com.google.android.gms.vision.face.internal.client.zze
import com.google.android.material.badge.BadgeDrawable
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputData
import com.bravirex.sdk_components.common.models.clean.input.InputDataPages
import com.bravirex.sdk_components.common.models.clean.input.InputError
import com.bravirex.sdk_components.common.models.clean.input.InputErrorDetail
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import parcelutil.ParcelReader

import java.util.ArrayList

// One creator shared by many parcelable types; mId selects which type is read.
class ParcelCreator(val mId: Int) : Parcelable.Creator<Any> {
	/**
	 * mId picks the branch. Values 0 to 28 map to named types, and every other value, negatives
	 * included, falls to the final branch. Nothing in the parcel is checked against mId, so a
	 * mismatched mId reads the bytes with the wrong layout.
	 */
	override fun createFromParcel(parcel: Parcel): Any { when (mId) {
			// These locals hold the values used when a field id never appears: null for the
			// objects and 0 for checkDevice.
			0	-> { var pwd : SignInPassword? = null; var cfg : String? = null; var checkDevice : Int = 0
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { pwd		= ParcelReader.ReadParcelable(parcel, hdr, SignInPassword.CREATOR) as SignInPassword? }
						'\u0002' -> { cfg		= ParcelReader.ReadString(parcel, hdr) }
						'\u0003' -> { checkDevice	= ParcelReader.ReadInt(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return SavePasswordRequest(pwd, cfg, checkDevice)
			}
			// There is a single optional PendingIntent at id 1, and any other id is skipped, so an
			// empty block yields SavePasswordResult(null).
			1	-> { var id : PendingIntent? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { id         = ParcelReader.ReadParcelable(parcel, hdr, PendingIntent.CREATOR) as PendingIntent? } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return SavePasswordResult(id)
			}
			// There are nine nullable fields with ids 1 to 9, and they are passed to
			// SignInCredential in id order. Any absent id stays null.
			2	-> { var id : String? = null; var tag : String? = null; var str  : String? = null
					var sdn : String? = null; var uri : Uri?    = null; var gng  : String? = null
					var fnm : String? = null; var lnm : String? = null
					var cpt : PublicKeyCredential? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { id  = ParcelReader.ReadString(parcel, hdr) }
						'\u0002' -> { tag = ParcelReader.ReadString(parcel, hdr) }
						'\u0003' -> { str = ParcelReader.ReadString(parcel, hdr) }
						'\u0004' -> { sdn = ParcelReader.ReadString(parcel, hdr) }
						'\u0005' -> { uri = ParcelReader.ReadParcelable(parcel, hdr, Uri.CREATOR) as Uri? }
						'\u0006' -> { gng = ParcelReader.ReadString(parcel, hdr) }
						'\u0007' -> { fnm = ParcelReader.ReadString(parcel, hdr) }
						'\u0008' -> { lnm = ParcelReader.ReadString(parcel, hdr) }
						'\u0009' -> { cpt = ParcelReader.ReadParcelable(parcel, hdr, PublicKeyCredential.CREATOR) as PublicKeyCredential? }
						else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return SignInCredential(id, tag, str, sdn, uri, gng, fnm, lnm, cpt)
			}
			// Ids 1 and 2 are both strings, and nothing checks their content. If the writer
			// swapped them, id and pwd would be swapped here without any error.
			3	-> { var id : String? = null; var pwd : String? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { id  = ParcelReader.ReadString(parcel, hdr) }
						'\u0002' -> { pwd = ParcelReader.ReadString(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return SignInPassword(id, pwd)
			}
			// This layout is positional, with no header or end marker. Fifteen ints are read in
			// writer order, and the first and last become booleans by testing for nonzero, so 2
			// becomes true and 0 false. The vals are evaluated top to bottom, which fixes the read
			// order.
			4	-> { val tp = (parcel.readInt() != 0); val tn = parcel.readInt(); val it = parcel.readInt()
					val ti=parcel.readInt(); val bc=parcel.readInt(); val be=parcel.readInt(); val bh=parcel.readInt()
					val tfl=parcel.readInt(); val tfa=parcel.readInt(); val obwc=parcel.readInt(); val obwe=parcel.readInt()
					val obc=parcel.readInt(); val obe=parcel.readInt(); val os=parcel.readInt(); val ol=(parcel.readInt()!=0)
				return AppearanceData(tp,tn,it,ti,bc,be,bh,tfl,tfa,obwc,obwe,obc,obe,os,ol)
			}
			5	-> { var act : String? = null; var pkg : ByteArray? = null; var tmo : Bundle? = null
					var rsp : Int = 0; var cod : Long = 0; var ver : Int = 0
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { act = ParcelReader.ReadString(parcel, hdr) }
						'\u0002' -> { rsp = ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { cod = ParcelReader.ReadLong(parcel, hdr) }
						'\u0004' -> { pkg = ParcelReader.ReadByteArray(parcel, hdr) }
						'\u0005' -> { tmo = ParcelReader.ReadBundle(parcel, hdr) }
						'\u03E8' -> { ver = ParcelReader.ReadInt(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return ProxyRequest(ver, act, rsp, cod, pkg, tmo)
			}
			6	-> { var rsp : PendingIntent? = null; var rsf : Bundle? = null; var res : ByteArray? = null
					var rsc : Int = 0; var cod : Int = 0; var ver : Int = 0
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { rsc = ParcelReader.ReadInt(parcel, hdr) }
						'\u0002' -> { rsp = ParcelReader.ReadParcelable(parcel, hdr, PendingIntent.CREATOR) as PendingIntent? }
						'\u0003' -> { cod = ParcelReader.ReadInt(parcel, hdr) }
						'\u0004' -> { rsf = ParcelReader.ReadBundle(parcel, hdr) }
						'\u0005' -> { res = ParcelReader.ReadByteArray(parcel, hdr) }
						'\u03E8' -> { ver = ParcelReader.ReadInt(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return ProxyResponse(ver, rsc, rsp, cod, rsf, res)
			}
			// Only ids 2 and 3 are kept, and id 1 or any other id falls to SkipField. xyz stays
			// null when id 2 is absent.
			7	-> { var upf : Int = 0; var xyz : Array<out PointF>? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0002' -> { xyz = ParcelReader.ReadTypedArray(parcel, hdr, PointF.CREATOR) as Array<PointF>? }
						'\u0003' -> { upf = ParcelReader.ReadInt(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return zza(xyz, upf)
			}
			// There are fourteen fields, and the constructor order differs from the id order. mma
			// (id 14) is passed ninth, right before pca (id 9), and the values for ids 10 to 13
			// follow. Most arguments are Float, so reordering them moves values into the wrong
			// slots without any compile error.
			8	-> { var tdx : Int = 0; var tfy : Int = 0; var yaa : Float = 0f; var pya : Float = 0f
					var raa : Float = 0f; var hia : Float = 0f; var wia : Float = 0f; var eua : Float = 0f
					var hda : Float = 0f; var eda : Float = 0f; var nda : Float = 0f; var lda : Array<out zza>? = null
					var mma : Float = 0f; var pca : Array<out LandmarkParcel>? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { tdx	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0002' -> { tfy	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { yaa	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0004' -> { pya	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0005' -> { raa	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0006' -> { hia	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0007' -> { wia	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0008' -> { eua	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0009' -> { pca	= ParcelReader.ReadTypedArray(parcel, hdr, LandmarkParcel.CREATOR) as Array<LandmarkParcel>? }
						'\u000a' -> { hda	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u000b' -> { eda	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u000c' -> { nda	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u000d' -> { lda	= ParcelReader.ReadTypedArray(parcel, hdr, zza.CREATOR) as Array<zza>? }
						'\u000e' -> { mma	= ParcelReader.ReadFloat(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return FaceParcel(tdx, tfy, yaa, pya, raa, hia, wia, eua, mma, pca, hda, eda, nda, lda)
			}
			// xbx starts at -1f rather than 0, so a block without id 7 leaves it at -1. Id 1 is
			// not read here.
			9	-> { var uaf : Int = 0; var upf : Int = 0; var xbx : Float = -1f
					var mrk : Int = 0; var pfp : Boolean = false; var poa : Boolean = false
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0002' -> { uaf = ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { mrk = ParcelReader.ReadInt(parcel, hdr) }
						'\u0004' -> { upf = ParcelReader.ReadInt(parcel, hdr) }
						'\u0005' -> { pfp = ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0006' -> { poa = ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0007' -> { xbx = ParcelReader.ReadFloat(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return zze(0).also { it.a = uaf; it.b = mrk; it.c = upf
						it.B = pfp; it.I = poa; it.P = xbx
					}
			}
			// The constructor order is xbx, ybx, zbx, upf, which is ids 2, 3, 1, 4.
			10	-> { var upf : Int = 0; var xbx : Float = 0f; var ybx : Float = 0f; var zbx : Int = 0
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { zbx	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0002' -> { xbx	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0003' -> { ybx	= ParcelReader.ReadFloat(parcel, hdr) }
						'\u0004' -> { upf	= ParcelReader.ReadInt(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return LandmarkParcel(xbx, ybx, zbx, upf)
			}
			// Seven values are read by position. pr is read sixth as an int flag but passed last,
			// and vr, read seventh, is passed sixth, so the read order and the argument order must
			// be kept apart.
			11	-> { val cs = parcel.readString(); val cl = parcel.readString(); val ct = parcel.readString()
					val tu = parcel.readString(); val ud = parcel.readString(); val pr = (parcel.readInt() != 0)
					val vr = parcel.readString()
				return ConsentDetails(cs,cl,ct,tu,ud,vr,pr)
			}
			// Arguments are read left to right, in the order Kotlin evaluates them. Each optional
			// part is preceded by an int: 0 means null and nothing more is read for it, while any
			// other value means the item follows. For example, ints 1 then 42 give the third
			// argument 42, while a lone 0 gives null and the next int is InputData's flag. A null
			// status name fails at the !! assertion.
			12	-> { return Input(parcel.readString(),
				(if (parcel.readInt() == 0) null else InputStatus.valueOf(parcel.readString()!!)),
				(if (parcel.readInt() == 0) null else parcel.readInt()),
				(if (parcel.readInt() == 0) null else InputData.CREATOR.createFromParcel(parcel)),
				(if (parcel.readInt() == 0) null else InputError.CREATOR.createFromParcel(parcel))
				)
			}
			// A flag guards the pages object, and the string follows whether or not the pages are
			// present.
			13	-> { return InputData((if (parcel.readInt()==0) null else InputDataPages.CREATOR.createFromParcel(parcel)),
				parcel.readString())
			}
			// One int is read, and any nonzero value means true.
			14	-> { return InputDataPages(parcel.readInt()!=0)
			}
			// The stream holds a string, then a boolean int, then a flag-guarded detail.
			15	-> { return InputError(parcel.readString(),
				(parcel.readInt()!=0),
				(if (parcel.readInt()==0) null else InputErrorDetail.CREATOR.createFromParcel(parcel)))
			}
			// The message comes first in the stream but is the second constructor argument. It is
			// therefore read into msg before the flag and the optional int are consumed.
			16	-> { val msg = parcel.readString(); return InputErrorDetail((if (parcel.readInt()==0) null else parcel.readInt()),
				msg)
			}
			// There are three fields, and a missing id 3 leaves the Bundle null.
			17	-> { var gid : Int = 0; var gdx : Int = 0; var eyp : Bundle? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { gid	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0002' -> { gdx	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { eyp	= ParcelReader.ReadBundle(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return GoogleSignInOptionsExtensionParcelable(gid, gdx, eyp)
			}
			// Only ids 2 and 5 are read, and ids 1, 3 and 4 are skipped like any unknown id.
			18	-> { var gbz : String? = null; var shh : GoogleSignInOptions? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0002' -> { gbz	= ParcelReader.ReadString(parcel, hdr) }
						'\u0005' -> { shh	= ParcelReader.ReadParcelable(parcel, hdr, GoogleSignInOptions.CREATOR) as GoogleSignInOptions? } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return SignInConfiguration(gbz, shh)
			}
			// A single list is read, and Parcel.createStringArrayList gives null when the writer
			// stored a null list.
			19	-> return IpValidation(parcel.createStringArrayList())
			// Ids 2 and 3 are both Long. The constructor takes wse (id 3) before kll (id 2), then
			// the boolean.
			20	-> { var ncm : Boolean = false; var wse : Long = 0L; var kll : Long = 0L
					val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { ncm	= ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0002' -> { kll	= ParcelReader.ReadLong(parcel, hdr) }
						'\u0003' -> { wse	= ParcelReader.ReadLong(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return zzc(wse,kll,ncm)
			}
			// mpm starts at true, so a block lacking id 8 yields true, unlike the booleans in the
			// other tagged cases. The fully qualified zze name keeps this type apart from the
			// imported zze used when mId is 9.
			21	-> { var gmx : zzr? = null; var gpg : ByteArray? = null; var hmg : IntArray? = null
					var jxt : Array<out String>? = null; var psk : IntArray? = null; var mkm : Array<out ByteArray>? = null
					var xrf : Array<out ExperimentTokens>? = null; var mpm : Boolean = true
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0002' -> { gmx	= ParcelReader.ReadParcelable(parcel, hdr, zzr.CREATOR) as zzr? }
						'\u0003' -> { gpg	= ParcelReader.ReadByteArray(parcel, hdr) }
						'\u0004' -> { hmg	= ParcelReader.ReadIntArray(parcel, hdr) }
						'\u0005' -> { jxt	= ParcelReader.ReadStringArray(parcel, hdr) }
						'\u0006' -> { psk	= ParcelReader.ReadIntArray(parcel, hdr) }
						'\u0007' -> { mkm	= ParcelReader.ReadByteArrayArray(parcel, hdr) }
						'\u0008' -> { mpm	= ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0009' -> { xrf	= ParcelReader.ReadTypedArray(parcel, hdr, ExperimentTokens.CREATOR) as Array<ExperimentTokens>? } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return com.google.android.gms.clearcut.zze(gmx, gpg, hmg, jxt, psk, mkm, mpm, xrf)
			}
			// Every value here is read by position. Environment is read with Config's class loader
			// and, like the next two strings, asserted non-null, so a null there throws. Each of
			// the five optional ints takes one flag int, plus one value int when present: five
			// present values use ten ints, and five absent ones use five.
			22	-> { return Config(parcel.readParcelable<Environment>(Config::class.java.classLoader)!!, parcel.readString()!!, parcel.readString()!!,
					parcel.readString(), (parcel.readInt()!=0),
					(if (parcel.readInt()==0) null else MetamapLanguage.CREATOR.createFromParcel(parcel)),
					(if (parcel.readInt()==0) null else parcel.readInt()),
					(if (parcel.readInt()==0) null else parcel.readInt()),
					(if (parcel.readInt()==0) null else parcel.readInt()),
					(if (parcel.readInt()==0) null else parcel.readInt()),
					(if (parcel.readInt()==0) null else parcel.readInt()),
					parcel.readString(),parcel.readString(),parcel.readString())
				
			}
			// The stream holds a string, a string list, a boolean int and a string, in that order.
			23	->return ConsentData(parcel.readString(), parcel.createStringArrayList(), (parcel.readInt()!=0), parcel.readString())
			// The first string must be non-null. The consent list is stored as a flag, a count and
			// that many ConsentData records, so a count of 2 reads two records back to back. A
			// negative count makes the ArrayList constructor throw. TokenData has no flag and is
			// always read.
			24	-> return PrefetchedData(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
				  (if (parcel.readInt() == 0) null else Config.CREATOR.createFromParcel(parcel)),
				  (if (parcel.readInt() == 0) null else parcel.readInt().let { jni -> ArrayList<ConsentData>(jni).apply { for (i in 0 until jni) { add(ConsentData.CREATOR.createFromParcel(parcel)) } } }),
				   TokenData.CREATOR.createFromParcel(parcel))
			// The first string is asserted non-null, while the second string and the list may be
			// null.
			25	-> { return TokenData(
				parcel.readString()!!, parcel.readString(), parcel.createStringArrayList())
			}
			// The stream holds five ints, a string, six ints and a final int turned into a
			// boolean, and each is assigned to the SavedState member in turn. There are no field
			// ids, so this order is the only link between the bytes and the members.
			26 -> return BadgeDrawable.SavedState().apply { c=0xff; B=0xffffffff.toInt(); a=parcel.readInt(); b=parcel.readInt(); c=parcel.readInt(); B=parcel.readInt()
				I=parcel.readInt(); P=parcel.readString(); X=parcel.readInt(); Z=parcel.readInt(); b0=parcel.readInt(); c0=parcel.readInt(); d0=parcel.readInt(); e0=parcel.readInt()
				a0=(parcel.readInt()!=0)
			}
			// The constructor takes cod (id 1) before api (id 2), although api is declared first
			// here.
			27	-> { var api : Int = 0; var cod : Int = 0; var rsp : PendingIntent? = null; var stt : String? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { cod	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0002' -> { api	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { rsp	= ParcelReader.ReadParcelable(parcel, hdr, PendingIntent.CREATOR) as PendingIntent? }
						'\u0004' -> { stt	= ParcelReader.ReadString(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return ConnectionResult(cod, api, rsp, stt)
			}
			// vtc starts at -1L, so a block without id 3 passes -1 to Feature. The constructor
			// order is ids 1, 2, 3.
			28	-> { var vtc : Long = -1L; var vrs : Int = 0; var vnm : String? = null
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { vnm	= ParcelReader.ReadString(parcel, hdr) }
						'\u0002' -> { vrs	= ParcelReader.ReadInt(parcel, hdr) }
						'\u0003' -> { vtc	= ParcelReader.ReadLong(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return Feature(vnm, vrs, vtc)
			}
			else	-> { var fdv : String? = null; var isd : Boolean = false; var ssd : Boolean = false; var siv : IBinder? = null
					// This branch is reached by any mId other than 0 to 28. It has six fields,
					// four of them booleans that start at false, and id 4 is read as a binder.
					var apv : Boolean = false; var ddv : Boolean = false
				val end = ParcelReader.ReadHeader(parcel); while (parcel.dataPosition() < end) { val hdr = parcel.readInt(); when (hdr.toChar()) {
						'\u0001' -> { fdv = ParcelReader.ReadString(parcel, hdr) }
						'\u0002' -> { isd = ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0003' -> { ssd = ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0004' -> { siv = ParcelReader.ReadBinder(parcel, hdr) }
						'\u0005' -> { apv = ParcelReader.ReadBoolean(parcel, hdr) }
						'\u0006' -> { ddv = ParcelReader.ReadBoolean(parcel, hdr) } else -> ParcelReader.SkipField(parcel, hdr)
					} } ; ParcelReader.Finish(parcel, end) ; return zzo(fdv, isd, ssd, siv, apv, ddv)
			}
		}
	}
	/**
	 * The returned array's runtime element type is the class for this mId, so mId 3 with size 2
	 * yields a SignInPassword array of two nulls. The unchecked cast to Array<Any?> does not
	 * change that type. These branches must stay paired with createFromParcel's, including the
	 * final fallback.
	 */
	override fun newArray(size: Int): Array<Any?> { return when (mId) {
		0	-> arrayOfNulls<SavePasswordRequest>(size) as Array<Any?>
		1	-> arrayOfNulls<SavePasswordResult>(size) as Array<Any?>
		2	-> arrayOfNulls<SignInCredential>(size) as Array<Any?>
		3	-> arrayOfNulls<SignInPassword>(size) as Array<Any?>
		4	-> arrayOfNulls<AppearanceData>(size) as Array<Any?>
		5	-> arrayOfNulls<ProxyRequest>(size) as Array<Any?>
		6	-> arrayOfNulls<ProxyResponse>(size) as Array<Any?>
		7	-> arrayOfNulls<zza>(size) as Array<Any?>
		8	-> arrayOfNulls<FaceParcel>(size) as Array<Any?>
		9	-> arrayOfNulls<zze>(size) as Array<Any?>
		10	-> arrayOfNulls<LandmarkParcel>(size) as Array<Any?>
		11	-> arrayOfNulls<ConsentDetails>(size) as Array<Any?>
		12	-> arrayOfNulls<Input>(size) as Array<Any?>
		13	-> arrayOfNulls<InputData>(size) as Array<Any?>
		14	-> arrayOfNulls<InputDataPages>(size) as Array<Any?>
		15	-> arrayOfNulls<InputError>(size) as Array<Any?>
		16	-> arrayOfNulls<InputErrorDetail>(size) as Array<Any?>
		17	-> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size) as Array<Any?>
		18	-> arrayOfNulls<SignInConfiguration>(size) as Array<Any?>
		19	-> arrayOfNulls<IpValidation>(size) as Array<Any?>
		20	-> arrayOfNulls<zzc>(size) as Array<Any?>
		21	-> arrayOfNulls<com.google.android.gms.clearcut.zze>(size) as Array<Any?>
		22	-> arrayOfNulls<Config>(size) as Array<Any?>
		23	-> arrayOfNulls<ConsentData>(size) as Array<Any?>
		24	-> arrayOfNulls<PrefetchedData>(size) as Array<Any?>
		25	-> arrayOfNulls<TokenData>(size) as Array<Any?>
		26	-> arrayOfNulls<BadgeDrawable.SavedState>(size) as Array<Any?>
		27	-> arrayOfNulls<ConnectionResult>(size) as Array<Any?>
		28	-> arrayOfNulls<Feature>(size) as Array<Any?>
	else		-> arrayOfNulls<zzo>(size) as Array<Any?>
		}
	}
}
