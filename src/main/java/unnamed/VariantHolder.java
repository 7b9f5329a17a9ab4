/*
 * Provides a general-purpose two-slot holder. Each constructor stores an integer kind and puts
 * objects of different types into the untyped fields first and second. Each method casts those
 * fields to the types it needs, so a method only works on an instance built by the constructor
 * that fills the slots that way. The capabilities include socket and exchange streams, a lock
 * file, call-stream and listener forwarding with transaction counters, elliptic-curve comb tables,
 * stack-trace trimming and network-bound DNS lookup. They also cover fragment lifecycle dispatch,
 * transport backend lookup, per-lifecycle image request managers, a grouped pool list, serialized
 * async tasks and a key cache. Only getRoot and toString read kind; every other method just casts
 * the slots.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okio.Sink;
import okio.Source;

/**
 * Implements many interfaces at once; each interface method is meaningful only for the kind whose
 * constructor filled first and second with the matching objects, otherwise its casts throw
 * ClassCastException.
 */
final public class VariantHolder
        implements StreamPair, FutureCallable, ValueProvider, SessionCallback, CallStream, Buildable,
        PrecomputeCallback, StackTraceTrimmer, AddressResolver {

    /**
     * Fixed at construction; getRoot and toString branch on it, for example 10 prints the grouped
     * list and 29 prints the collected pairs.
     */
    public final int kind;
    /**
     * Mutable slot whose type depends on kind; some methods fill or clear it after construction,
     * for example closeStreams sets it to null once its stream has closed.
     */
    public Object first;
    /**
     * Second mutable slot; lockFile and getFactory fill it lazily, storing the open lock channel
     * and the backend name map respectively.
     */
    public Object second;

    static public InputStream getSocketInput(Socket sock)
            throws IOException
    {
        return sock.getInputStream();
    }

    static public OutputStream getSocketOutput(Socket sock)
            throws IOException
    {
        return sock.getOutputStream();
    }

    /**
     * Counts how many full runs of maxSize units fit in subSize units, resetting the running size
     * each time it reaches maxSize. For example, with subSize 7 and maxSize 3, the size hits 3 at
     * units 3 and 6 and ends at 1, so the result is 2. The trailing check adds one more when the
     * leftover size plus one exceeds maxSize, which is how a maxSize of 0 yields one line per unit
     * plus one, for example 3 for subSize 2.
     */
    static public int countWrapped(int subSize, int maxSize) {
        int lines = 0;
        int currentSize = 0;
        for(int i = 0; i < subSize; i++) {
            currentSize++;
            if(currentSize == maxSize) {
                currentSize = 0;
                lines++;
            } else if(currentSize > maxSize) {
                currentSize = 1;
                lines++;
            }
        }
        if((currentSize + 1) > maxSize) {
            lines++;
        }
        return lines;
    }

    public VariantHolder(boolean unused) {
        kind = 11;
    }

    /**
     * first collects "name=value" strings from addPair; second is the owner whose simple class
     * name heads the kind-29 toString output.
     */
    public VariantHolder(Object owner) {
        kind = 29;
        first = new ArrayList<String>();
        second = owner;
    }

    /**
     * Keeps the socket with a flag that starts false.
     */
    public VariantHolder(Socket sock) {
        kind = 3;
        first = sock;
        second = new AtomicBoolean(false);
    }

    /**
     * Wraps both directions of the snapshot's connection streams; -1 is passed as the length and
     * noChunk as true, and sink() and source() hand these wrappers out.
     */
    public VariantHolder(SnapshotHolder snapshot) {
        kind = 0;
        StreamConnection req = (StreamConnection) snapshot.connection;
        boolean noChunk = true;
        first = new ExchangeSink(snapshot, req.streams().sink(), -1L, noChunk);
        second = new ExchangeSource(snapshot, req.streams().source(), -1L, noChunk);
    }

    /**
     * The transaction built from tc goes in first, and a counter variant built with 1 goes in
     * second.
     */
    public VariantHolder(WriterChain tc) {
        kind = 26;
        Transaction transaction = new Transaction(tc);
        second = new CounterVariant(1);
        first = transaction;
    }

    /**
     * The argument order is crossed: o goes to second and o1 to first. start relies on this when
     * it passes this wrapper and the upstream listener, so the listener lands in first and the
     * wrapper in second for onClosed.
     */
    public VariantHolder(Object o, Object o1, int kind, boolean unused) {
        this.kind = kind;
        second = o;
        first = o1;
    }

    /**
     * Rejects a null status before storing it, so first is never null for kind 12.
     */
    public VariantHolder(CallStatus type, Object capt) {
        kind = 12;
        Checks.checkNotNull(type, "status");
        first = type;
        second = capt;
    }

    /**
     * first holds the trimmers consulted by trimStackTrace, and second holds the fallback it uses
     * when they leave the trace too long.
     */
    public VariantHolder(StackTraceTrimmer[] trimmers) {
        kind = 25;
        first = trimmers;
        second = new FallbackTrimmer(13);
    }

    /**
     * first is the per-Lifecycle cache read by getOrCreateRequestManager, and second keeps the
     * factory.
     */
    public VariantHolder(SharedVariant factory) {
        kind = 17;
        first = new HashMap<>();
        second = factory;
    }

    /**
     * The connectivity service comes from the application context, not the passed context; if the
     * platform returns null, findUsableNetwork returns null and resolve falls back.
     */
    public VariantHolder(Context context) {
        kind = 28;
        SharedVariant loc = new SharedVariant(6);
        first = loc;
        Object obj = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        second = (ConnectivityManager) obj;
    }

    /**
     * Holds the screen manager whose parent chain the dispatch methods walk; second is the
     * callback list they inspect, and copy-on-write lets it be iterated while it is modified.
     */
    public VariantHolder(ScreenManager activityInst) {
        kind = 7;
        first = activityInst;
        second = new CopyOnWriteArrayList<>();
    }

    /**
     * first stays null; second is a new set that plays only the given animator.
     */
    public VariantHolder(Animator anim) {
        kind = 6;
        first = null;
        AnimatorSet set = new AnimatorSet();
        second = set;
        set.play(anim);
    }

    /**
     * Builds per-kind default slots; any kind not listed gets the completed-future reference and
     * writer chain used by submitAsync and call.
     */
    public VariantHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 27:
                first = new AtomicReference<Object>();
                second = new SequenceState(0);
                break;
            case 10:
                // Sentinel head of the circular list used by putEntry, removeEntry and pollEntry;
                // the map in second finds an entry by key without walking the list.
                first = new GroupEntry(null);
                second = new HashMap<Object, Object>();
                break;
            case 9:
                first = new SparseIntArray();
                second = new SparseIntArray();
                break;
            default:
                // Starts from an already completed future, so the first task given to submitAsync
                // has nothing to wait for.
                first = new AtomicReference<Object>(DoneFuture.VOID);
                boolean append = false;
                second = new WriterChain(19, append);
                break;
        }
    }

    /**
     * Stores the lock path with ".lck" appended, for example "cache" becomes "cache.lck"; second
     * stays null until lockFile opens the channel.
     */
    public VariantHolder(String lockName) {
        kind = 4;
        first = lockName.concat(".lck");
    }

    public VariantHolder(int kind, Object o, Object o1) {
        this.kind = kind;
        first = o;
        second = o1;
    }

    public VariantHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public VariantHolder(int kind, Object value) {
        this.kind = kind;
        first = value;
        second = null;
    }

    /**
     * Closes the two slots separately so a failure closing the input still lets the output be
     * closed. Exceptions are swallowed, and a slot is only set to null when its close succeeded.
     */
    public void closeStreams() {
        try {
            InputStream w = (InputStream)first;
            if(w != null) {
                w.close();
            }
            first = null;
        } catch(Exception any) {
        }
        try {
            OutputStream w = (OutputStream)second;
            if(w != null) {
                w.close();
            }
            second = null;
        } catch (Exception any) {
        }
    }

    public void copyStreamInput(InputStream in) {
        first = in;
    }

    public void copyStreamOutput(OutputStream out) {
        second = out;
    }

    /**
     * Does nothing once second already holds a channel, so repeated calls keep the first lock.
     * Otherwise it creates missing parent directories, opens the file and blocks in lock() until
     * an exclusive lock is held.
     */
    public void lockFile()
            throws IOException
    {
        String lockName = (String)first;
        if((FileChannel)second == null) {
            try {
                File lock = new File(lockName);
                File lockDir = lock.getParentFile();
                if(lockDir != null) {
                    lockDir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(lock);
                second = fos.getChannel();
                FileChannel lockChan = (FileChannel)second;
                if(lockChan != null) {
                    lockChan.lock();
                }
            } catch(Throwable any) {
                FileChannel lockChan = (FileChannel)second;
                if(lockChan != null) {
                    lockChan.close();
                }
                second = null;
                throw new IllegalStateException(KeyTypeFormatter.join("Unable to lock file: \'", lockName, "\'."), any);
            }
        }
    }

    /**
     * This and the other CallStream methods below pass their argument straight to the stream in
     * first, adding no state of their own.
     */
    @Override
    public void setCompressor(MessageCompressor frame) {
        ((CallStream)first).setCompressor(frame);
    }

    @Override
    public void cancel(CallStatus status) {
        ((CallStream)first).cancel(status);
    }

    /**
     * Listener callbacks forward to the SessionCallback in first; onClosed is the only one that
     * does more.
     */
    @Override
    public void onHeaders(CallMetadata connectInfo) {
        ((SessionCallback)first).onHeaders(connectInfo);
    }

    @Override
    public void onClosed(CallStatus status, CloseProgress buffer, CallMetadata recordInfo) {
        // second is the kind-13 wrapper's second slot, the traced stream that created it in start,
        // and its transaction holds the call counters.
        Transaction t = ((TracedTransport)((VariantHolder)second).second).transaction;
        // The succeeded or failed counter is bumped before the delegate sees the close, so the
        // counts reflect the outcome even if the delegate throws.
        if(status.isOk()) {
            ((Counter)t.succeeded).increment();
        } else {
            ((Counter)t.failed).increment();
        }
        ((SessionCallback)first).onClosed(status, buffer, recordInfo);
    }

    @Override
    public void setContinuation(SessionContinuation kvStore) {
        ((CallStream)first).setContinuation(kvStore);
    }

    @Override
    public void optimizeForDirectExecutor() {
        ((CallStream)first).optimizeForDirectExecutor();
    }

    @Override
    public void halfClose() {
        ((CallStream)first).halfClose();
    }

    @Override
    public void request(int level) {
        ((CallStream)first).request(level);
    }

    @Override
    public void setDecompressorRegistry(DecompressorSet down) {
        ((CallStream)first).setDecompressorRegistry(down);
    }

    @Override
    public void onMessagesAvailable(MessageSource throwable) {
        ((SessionCallback)first).onMessagesAvailable(throwable);
    }

    @Override
    public void onReady() {
        ((SessionCallback)first).onReady();
    }

    @Override
    public void setMessageCompression(boolean fin) {
        ((CallStream)first).setMessageCompression(fin);
    }

    @Override
    public void setMaxInboundSize(int status) {
        ((CallStream)first).setMaxInboundSize(status);
    }

    @Override
    public void setMaxOutboundSize(int code) {
        ((CallStream)first).setMaxOutboundSize(code);
    }

    @Override
    public void appendTimeoutInsight(TimeoutInsight buffer) {
        ((CallStream)first).appendTimeoutInsight(buffer);
    }

    @Override
    public void setAuthority(StreamAuthority prefix) {
        ((CallStream)first).setAuthority(prefix);
    }

    @Override
    public void flush() {
        ((CallStream)first).flush();
    }

    @Override
    public boolean isReady() {
        return ((CallStream)first).isReady();
    }

    /**
     * Kind 15 holds a TextView in first; every other kind is taken to hold a WebView.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 15:
                return (TextView)first;
        }
        return (WebView)first;
    }

    @Override
    public Source source() {
        return (ExchangeSource)second;
    }

    @Override
    public Sink sink() {
        return (ExchangeSink)first;
    }

    /**
     * Builds a comb lookup table for multiplying the fixed point in second on curve key. The table
     * is reused when other is already a FixedPointInfo whose table is large enough.
     */
    @Override
    public PrecomputedInfo precompute(PrecomputedInfo other) {
        EllipticCurve key = (EllipticCurve)first;

        FixedPointInfo rhs = (FixedPointInfo)((other instanceof FixedPointInfo) ? other : null);

        // The bit width w comes from the group order, or from the field size plus one when the
        // order is unknown.
        BigInteger order = key.order;
        int w;
        if(order == null)
            w = key.fieldSize()+1;
        else
            w= order.bitLength();
        // The comb width is 6 for wide curves and 5 otherwise, so the table has 64 or 32 entries.
        // For example, w = 256 gives m = 6 and a tableSize of 64.
        int m = (w > 250) ? 6 : 5;

        int tableSize = 1<<m;
        // Recomputes when no usable info was passed or its table has fewer than tableSize entries;
        // otherwise the caller's info is returned unchanged.
        if(rhs == null || rhs.lookupTable == null || (rhs.lookupTable.size() < tableSize)) {
            // d is w divided by m, rounded up, so m columns of d bits cover all w bits; for w =
            // 256 and m = 6, d is 43.
            int d = (w + m-1)/m;
            CurvePoint[] overPowers = new CurvePoint[m+1];
            overPowers[0] = (CurvePoint)second;
            // overPowers[i] is the point doubled i*d times, that is P multiplied by 2^(i*d).
            for(int i=1; i<m; i++) {
                overPowers[i] = overPowers[i-1].timesPow2(d);
            }

            // The offset kept with the table is overPowers[0] - overPowers[1]. Subtracting a point at
            // infinity is skipped.
            CurvePoint sum = overPowers[0];
            CurvePoint next = overPowers[1];
            switch (sum.coordinateSystem) {
                case 0:
                    if(!next.isInfinity()) {
                        sum = sum.add(next.negate());
                    }
                    break;
                default:
                    if(!next.isInfinity()) {
                        sum = sum.add(next.negate());
                    }
                    break;
            }
            overPowers[m] = sum;

            // Normalizes all m+1 points in one batch before they are summed into the table.
            key.normalizeAll(overPowers);

            CurvePoint[] regPowers = new CurvePoint[tableSize];
            regPowers[0] = overPowers[0];
            // Fills the table from the highest bit down: for bit b, each index j with that bit set
            // is built from j minus 2^b, whose set bits are all higher and so already filled. Each
            // entry therefore equals overPowers[0] plus the overPowers of every set bit of j; for
            // example, entry 5 is overPowers[0] + overPowers[0] + overPowers[2].
            for(int bit=m-1; bit>=0; bit--) {

                CurvePoint power = overPowers[bit];
                int step = (1<<bit);
                for(int j=step; j<tableSize; j+=(step<<1)) {
                    regPowers[j] = regPowers[j - step].add(power);
                }
            }

            key.normalizeAll(regPowers);

            // Starts the fields at their empty values and assigns table, offset and width only
            // after createLookupTable has returned.
            rhs = new FixedPointInfo();
            rhs.offset = null;
            rhs.lookupTable = null;
            rhs.width = -1;
            rhs.lookupTable = key.createLookupTable(regPowers, tableSize);
            rhs.offset = overPowers[m];
            rhs.width = m;
        }

        return rhs;
    }

    /**
     * second is the traced transport here; the started counter is bumped and the time source is
     * read before the call is opened.
     */
    @Override
    public void start(SessionCallback upstreamListener) {
        Transaction t = ((TracedTransport)second).transaction;
        ((Counter)t.started).increment();
        ((TimeSource)t.timeSource).currentTimeNanos();

        // Wraps the upstream listener in a kind-13 holder whose second slot is this stream, so
        // onClosed can find the same transaction to count the outcome.
        VariantHolder listener = new VariantHolder(this, upstreamListener, 13, false);
        ((CallStream)first).start(listener);
    }

    /**
     * Traces of up to 1024 frames are returned as they are. Longer ones go through the trimmers in
     * first and then through the fallback in second if they are still too long.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        int maxLength = 1024;
        if(stackTrace.length<=maxLength) {
            return stackTrace;
        }
        StackTraceElement[] trimmedStack = stackTrace;
        // Only index 0 of the trimmer array is used, so the array must hold at least one trimmer.
        int numTrimmers = 1;
        for(int i=0;i<numTrimmers;i++) {
            StackTraceTrimmer stackTraceTrimmer = ((StackTraceTrimmer[])first)[i];
            if(trimmedStack.length<=maxLength) {
                break;
            }
            trimmedStack = stackTraceTrimmer.trimStackTrace(stackTrace);
        }

        if(trimmedStack.length > maxLength) {
            return ((FallbackTrimmer)second).trimStackTrace(trimmedStack);
        } else {
            return trimmedStack;
        }
    }

    /**
     * Resolves host through the DNS of the network chosen by findUsableNetwork and takes the first
     * address. When no network qualifies, the lookup returns nothing or the lookup throws, it uses
     * the fallback resolver in first. For example, a host that resolves to two addresses yields a
     * socket address for the first one with the given port.
     */
    @Override
    public InetSocketAddress resolve(int port, String host) throws UnknownHostException {
        AddressResolver fallback = (AddressResolver)first;
        Network network = findUsableNetwork();
        if(network == null) {
            return fallback.resolve(port, host);
        }
        Object result;
        try {
            InetAddress[] allByName = network.getAllByName(host);
            if(allByName.length == 0) {
                result = null;
            } else {
                result = allByName[0];
            }
        } catch(Throwable e) {
            // Any throwable from the lookup is captured as a FailureResult and then treated like
            // an empty answer, so it ends in the fallback instead of propagating.
            result = new FailureResult(e);
        }
        InetAddress address = (InetAddress)(!(result instanceof FailureResult) ? result : null);
        if(address == null) {
            return fallback.resolve(port, host);
        }
        return new InetSocketAddress(address, port);
    }

    // Prefers a validated, non-VPN network with internet access, then any non-VPN one with internet access.
    public Network findUsableNetwork() {
        ConnectivityManager manager = (ConnectivityManager)second;
        // The connectivity service can be null, in which case no network is chosen and callers
        // fall back.
        if(manager == null) {
            return null;
        }
        Network[] allNetworks = manager.getAllNetworks();
        for(Network network : allNetworks) {
            // A network whose capabilities come back null is skipped in both passes.
            NetworkCapabilities caps = manager.getNetworkCapabilities(network);
            if(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return network;
            }
        }
        for(Network network : allNetworks) {
            NetworkCapabilities caps = manager.getNetworkCapabilities(network);
            if(caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return network;
            }
        }
        return null;
    }

    // Forwards to the parent manager's dispatcher first, then to the registered callbacks.
    public void dispatchPreAttached(BrowserHolder f, boolean v) {
        ScreenManager manager = (ScreenManager)this.first;
        HostContext context = manager.host.context;
        BrowserHolder parent = manager.parent;
        // The parent fragment's manager dispatcher is told first, always with true regardless of
        // v, so events travel up the whole chain before local callbacks see them.
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchPreAttached(f, true);
        // Only the first registered callback is examined. If it is null, a NullPointerException is
        // thrown whatever v is; if it is present, CallbackStub.invoke runs once. An empty list
        // does nothing locally.
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * Same shape as dispatchPreAttached: the parent chain is notified with true, then only the
     * first callback in second is checked.
     */
    public void dispatchPreCreated(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchPreCreated(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * Same parent-first order; a null first callback throws NullPointerException, and a non-null
     * one leads to one CallbackStub.invoke.
     */
    public void dispatchCreated(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchCreated(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchActivityCreated(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchActivityCreated(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchStarted(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchStarted(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * Like dispatchPreAttached, it reads manager.host.context, so a manager without a host fails
     * here with a NullPointerException before anything is dispatched.
     */
    public void dispatchAttached(BrowserHolder f, boolean v) {
        ScreenManager manager = (ScreenManager)this.first;
        HostContext context = manager.host.context;
        BrowserHolder parent = manager.parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchAttached(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchResumed(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchResumed(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchPaused(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchPaused(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * The bundle is passed up the parent chain unchanged; local handling is the same
     * single-callback check as the other dispatch methods.
     */
    public void dispatchSaveInstanceState(BrowserHolder f, Bundle b, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchSaveInstanceState(f, b, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchStopped(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchStopped(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchViewDestroyed(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchViewDestroyed(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * b plays the role v has in the other dispatch methods; the view is only passed to the parent
     * dispatcher.
     */
    public void dispatchViewCreated(BrowserHolder f, View view, boolean b) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchViewCreated(f, view, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(b) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchDestroyed(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchDestroyed(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    public void dispatchDetached(BrowserHolder f, boolean v) {
        BrowserHolder parent = ((ScreenManager)this.first).parent;
        if(parent!=null)
            parent.getParentManager().lifecycleDispatcher.dispatchDetached(f, true);
        Iterator iterator = ((CopyOnWriteArrayList)second).iterator();
        if(iterator.hasNext()) {
            if(iterator.next() == null) {
                if(v) {
                    throw null;
                }
                throw null;
            }
            CallbackStub.invoke();
        }
    }

    /**
     * Builds the backend name map once, on first call, from the meta-data of the
     * TransportBackendDiscovery service and caches it in second; later calls only look up name. If
     * the meta-data cannot be read, an empty map is cached, so later calls do not retry.
     */
    public CctBackendFactory getFactory(String name) {
        if((Map)second == null) {
            Context context = (Context)first;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if(serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch(PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map<String, String> backends;
            if(metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap<String, String> found = new HashMap<>();
                for(String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only String values under keys starting with "backend:" count; the class name
                    // is the key after those 8 characters.
                    if(value instanceof String && key.startsWith("backend:")) {
                        // A value can list several comma-separated names. For example, key
                        // "backend:FooFactory" with value "a, b" maps both a and b to FooFactory;
                        // blank parts are skipped and a later key can overwrite a name.
                        for(String part : ((String)value).split(",", -1)) {
                            String backendName = part.trim();
                            if(!backendName.isEmpty()) {
                                found.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            second = backends;
        }
        String className = (String)((Map)second).get(name);
        if(className == null) {
            return null;
        }
        // Creates a fresh factory through the public no-argument constructor on each call; the
        // reflection failures listed are logged and end in a null return.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch(ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch(IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch(InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch(NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch(InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Returns one request manager per Lifecycle, cached in first, and must run on the main thread.
     * Only a newly created manager is started, and only when isTouchable is set; a cached one is
     * returned as it is.
     */
    public ImageRequestManager getOrCreateRequestManager(Context context, Glide c, Lifecycle lifecycle,
            ScreenManager treeNode, boolean isTouchable) {
        Util.assertMainThread();
        Util.assertMainThread();

        HashMap<Lifecycle, ImageRequestManager> map = (HashMap<Lifecycle, ImageRequestManager>)this.first;
        ImageRequestManager old = map.get(lifecycle);
        if(old == null) {
            LifecycleAdapter jlifecycle = new LifecycleAdapter(lifecycle);
            SharedVariant node = new SharedVariant(this, treeNode);

            ImageRequestManager requestMgr = new ImageRequestManager(c, jlifecycle, node, context);
            map.put(lifecycle, requestMgr);
            // The removal listener receives this holder and the lifecycle, which lets it drop the
            // cache entry later.
            jlifecycle.addListener(new LifecycleRemovalListener(this, lifecycle));
            if(isTouchable) {
                requestMgr.onStart();
            }

            return requestMgr;
        } else {
            return old;
        }
    }

    /**
     * Takes the most recently added value for key, or null when it has none. A missing key gets a
     * new empty entry in the map.
     */
    public Object removeEntry(PooledKey key) {
        HashMap<PooledKey, GroupEntry> adjMap = (HashMap<PooledKey, GroupEntry>)this.second;
        GroupEntry destEntry = adjMap.get(key);

        if(destEntry == null) {
            destEntry = new GroupEntry(key);
            adjMap.put(key, destEntry);
        } else {
            // The map already keeps an equal key, so the caller's key is released instead of being
            // stored.
            key.release();
        }
        // Unlinks the entry and relinks it right after the head, so recently requested keys sit
        // farthest from where pollEntry starts.
        destEntry.prev.next = destEntry.next;
        destEntry.next.prev = destEntry.prev;
        destEntry.prev = ((GroupEntry)this.first);
        destEntry.next = destEntry.prev.next;
        destEntry.next.prev = destEntry;
        destEntry.prev.next = destEntry;
        Object any;
        int sz = destEntry.values != null?destEntry.values.size():0;
        if(sz > 0) {
            any = destEntry.values.remove(sz-1);
        } else {
            any = null;
        }
        return any;
    }

    /**
     * first is the executor's run-state reference; only the first call moves it from NOT_RUN to
     * STARTED and runs the callable in second. Any later call gets a cancelled future instead of
     * running the task again.
     */
    @Override
    public ListenableFuture call() {
        AtomicReference t = (NonReentrantExecutor)this.first;

        if(!t.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture s = CancelledFuture.INSTANCE;
            if(s != null) {
                return s;
            }
            return new CancelledFuture();
        }
        return ((FutureCallable)this.second).call();
    }

    /**
     * Runs callables one after another in submission order. Each submission swaps a new pending
     * future into first and starts its task only after the previously stored future has completed.
     */
    public ListenableFuture submitAsync(FutureCallable callable, Executor executor) {
        Objects.requireNonNull(executor);
        // The executor refuses to run the task more than once, through the state checked in call,
        // and keeps this holder as its sequencer.
        NonReentrantExecutor taskExecutor = new NonReentrantExecutor(RunState.NOT_RUN);
        taskExecutor.delegate = executor;
        taskExecutor.sequencer = this;
        // A kind-1 holder: first is the executor and second the callable, which is what call and
        // the kind-1 toString expect.
        VariantHolder task = new VariantHolder(1, taskExecutor, callable);
        PendingFuture newFuture = new PendingFuture();
        ListenableFuture oldFuture = (ListenableFuture)((AtomicReference)this.first).getAndSet(newFuture);
        TrustedTask taskFuture = new TrustedTask();
        taskFuture.task = new AsyncTaskRunner(taskFuture, task);
        // The task is queued on the previous future, so it cannot start before that future
        // finishes, whether that future succeeded, failed or was cancelled.
        oldFuture.addListener(taskFuture, taskExecutor);
        // Cancelling the returned future does not cancel the underlying task future.
        ListenableFuture outputFuture = Futures.nonCancellationPropagating(taskFuture);
        // The cleanup listener is registered on both the output and the task future with a direct
        // executor, so it sees whichever completes first.
        SequencerCleanup listener = new SequencerCleanup(taskFuture, newFuture, oldFuture, outputFuture, taskExecutor, 0);
        DirectExecutor direct = DirectExecutor.INSTANCE;
        outputFuture.addListener(listener, direct);
        taskFuture.addListener(listener, direct);
        return outputFuture;
    }

    /**
     * Builds a new store wrapper on every call from the context held by the first provider and the
     * object supplied by the second.
     */
    @Override
    public Object get() {
        Context context = (Context)((InstanceProvider)first).value;
        Object store = ((InstanceProvider)second).get();
        return new ContextBoundStore(context, (WriterChain)store);
    }

    /**
     * The arguments read backwards: pair is the name and key becomes the value text, so addPair(5,
     * "size") adds "size=5". The builder is sized exactly for the name, the "=" and the value.
     */
    public void addPair(Object key, String pair) {
        String value = String.valueOf(key);
        StringBuilder ret = new StringBuilder(pair.length()+1+value.length());

        ((ArrayList<String>)this.first).add(StringBuilderUtil.appendAll(ret, pair, "=", value));
    }

    /**
     * Returns the next byte as 0 to 255, or -1 at the end of the stream.
     */
    public int readByte()
            throws IOException
    {
        return ((InputStream)this.first).read();
    }

    /**
     * Keeps reading into buffer until canRead bytes have arrived, advancing offset by each read's
     * count. A request of 0 returns at once because the first read returns 0. If the stream ends
     * early, the loop exits and the shortfall goes to CycleReporter.error.
     */
    public void readFully(byte[] buffer, int offset, int canRead) throws IOException {
        while(true) {
            int readN = ((InputStream)this.first).read(buffer, offset, canRead);
            if(readN < 0) {
                break;
            }
            offset += readN;
            canRead -= readN;
            if(canRead <= 0) {
                return;
            }
        }
        CycleReporter.error("End of IO Stream Read");
    }

    public void clearCounts() {
        ((SparseIntArray)this.first).clear();
    }

    /**
     * Removes only the first entry whose key bytes equal array, destroys that key and clears the
     * holder's reference to it. Returns false for a null array or when nothing matches.
     */
    public boolean removeByBytes(byte[] array) {
        synchronized (this) {
            if(array != null) {
                for(int i = 0; i < ((Vector)this.first).size(); i++) {
                    KeyHolder frame = (KeyHolder)((Vector)this.first).elementAt(i);

                    byte[] test = frame.key.getKeyBytes();
                    if(test != null && ByteArrays.equal(array, test)) {
                        ((Vector)this.first).removeElement(frame);
                        frame.key.destroy();
                        frame.key = null;
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Drops duplicate entries and then returns a new Vector with the same holders, so callers can
     * iterate without holding this lock.
     */
    public synchronized Vector copyEntries() {
        this.removeDuplicates();
        Vector<KeyHolder> copies = new Vector<>();
        for(int i = 0; i < ((Vector)this.first).size(); i++) {
            copies.addElement((KeyHolder)((Vector)this.first).elementAt(i));
        }
        return copies;
    }

    // An entry is only added in place of an existing pinned one with the same key bytes when it is itself unpinned.
    public void addIfAbsent(KeyHolder copy) {
        // Nothing is added when the Vector already contains this holder by equals. A copy with
        // null key bytes is appended without comparing bytes.
        synchronized (this) {
            if(!((Vector)this.first).contains(copy)) {
                byte[] copyBytes = copy.key.getKeyBytes();
                if(copyBytes == null) {
                    ((Vector)this.first).addElement(copy);
                    return;
                }
                int i = 0;
                while(true) {
                    if(i >= ((Vector)this.first).size()) {
                        ((Vector)this.first).addElement(copy);
                        break;
                    }
                    byte[] cacheBytes = ((KeyHolder)((Vector)this.first).elementAt(i)).key.getKeyBytes();
                    if(cacheBytes != null && ByteArrays.equal(copyBytes, cacheBytes)) {
                        // Keeps the existing entry when the copy is pinned or the existing one is
                        // not. An existing pinned entry is removed and the scan continues, and the
                        // copy is appended once the end is reached.
                        if(copy.key.pinned || !((KeyHolder)((Vector)this.first).elementAt(i)).key.pinned) {
                            return;
                        }
                        removeByBytes(cacheBytes);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * For each entry with key bytes, looks ahead for a later entry with equal bytes and the same
     * pinned flag and records those bytes once per such entry. It runs without its own lock and
     * relies on copyEntries holding it.
     */
    public void removeDuplicates() {
        Vector<byte[]> duplicateKeys = new Vector<>();

        Vector mySet = (Vector)first;
        int size = mySet.size();
        if(size != 0) {
            for(int i=0;i<size;i++) {
                KeyHolder cacheEntry1 = (KeyHolder)mySet.elementAt(i);
                byte[] keyBytes1 = cacheEntry1.key.getKeyBytes();
                if(keyBytes1 != null) {
                    for(int j=(i+1);j<size;j++) {
                        KeyHolder cacheEntry2 = (KeyHolder)mySet.elementAt(j);
                        byte[] keyBytes2 = cacheEntry2.key.getKeyBytes();
                        if(keyBytes2 != null && ByteArrays.equal(keyBytes1,keyBytes2)
                                && cacheEntry1.key.pinned == cacheEntry2.key.pinned) {
                            duplicateKeys.addElement(keyBytes1);
                            break;
                        }
                    }
                }
            }
            // Each recorded value removes the first matching entry. For three equal pinned entries
            // A, B and C, two values are recorded, A and then B are removed, and C, the last one,
            // stays.
            for(int i=0;i<duplicateKeys.size();i++) {
                removeByBytes(duplicateKeys.elementAt(i));
            }
        }
    }

    /**
     * Appends obj to the value list for key. A new key gets an entry linked just before the head,
     * at the end pollEntry walks first.
     */
    public void putEntry(PooledKey key, Object obj) {
        HashMap<PooledKey, GroupEntry> adjMap = (HashMap<PooledKey, GroupEntry>)this.second;
        GroupEntry destEntry = adjMap.get(key);

        if(destEntry == null) {
            destEntry = new GroupEntry(key);
            destEntry.prev = destEntry;
            GroupEntry headEntry = ((GroupEntry)this.first);
            // The old tail is read from the head before head.prev is overwritten; the last step
            // points that old tail at the new entry.
            destEntry.prev = headEntry.prev;
            destEntry.next = headEntry;
            headEntry.prev = destEntry;
            destEntry.prev.next = destEntry;
            adjMap.put(key, destEntry);
        } else {
            // The stored entry keeps its original key, so the duplicate passed in is released.
            key.release();
        }
        if(destEntry.values==null) {
            destEntry.values = new ArrayList<>();
        }
        destEntry.values.add(obj);
    }

    /**
     * Walks from the least recently requested entry toward the head and returns the last value of
     * the first entry that still has one. It returns null once the walk gets back to the head.
     */
    public Object pollEntry() {
        GroupEntry head = (GroupEntry)this.first;
        GroupEntry curEntry = head.prev;
        do {
            if(curEntry.equals(head)) {
                return null;
            }
            Object key = curEntry.key;
            Object val = null;
            int sz = curEntry.values!=null?curEntry.values.size():0;
            if(sz>0) {
                val = curEntry.values.remove(sz-1);
            }
            if(val != null) {
                return val;
            }
            // An entry with no value is unlinked, removed from the map and its key released; its
            // own prev pointer stays intact, so the walk can continue from it.
            curEntry.prev.next = curEntry.next;
            curEntry.next.prev = curEntry.prev;
            ((HashMap)this.second).remove(key);
            ((PooledKey)key).release();
            curEntry = curEntry.prev;
        } while (true);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return ((FutureCallable)second).toString();
            // Lists each entry from the head's next as {key:count}, for example "GroupedLinkedMap(
            // {a:2}, {b:0} )"; the trailing ", " after the last entry is cut.
            case 10: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                GroupEntry head = (GroupEntry)first;
                GroupEntry current = head.next;
                boolean hadAtLeastOneItem = false;
                while(!current.equals(head)) {
                    builder.append('{');
                    builder.append(current.key);
                    builder.append(':');
                    ArrayList values = current.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    current = current.next;
                    hadAtLeastOneItem = true;
                }
                if(hadAtLeastOneItem) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                return builder.append(" )").toString();
            }
            case 13: {
                SnapshotHolder helper = ObjectHelpers.toStringHelper(this);
                helper.add((SessionCallback)first, "delegate");
                return helper.toString();
            }
            case 14: {
                SnapshotHolder helper = ObjectHelpers.toStringHelper(this);
                helper.add((CallStream)first, "delegate");
                return helper.toString();
            }
            case 18:
                return (String)first;
            // Prints the owner's simple class name and the pairs added by addPair, for example
            // "Owner{size=5, name=x}".
            case 29: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName());
                builder.append('{');
                ArrayList list = (ArrayList)first;
                int size = list.size();
                for(int i = 0; i < size; i++) {
                    builder.append((String)list.get(i));
                    if(i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
