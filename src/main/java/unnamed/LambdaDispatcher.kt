/*
 * Runs one of many small behaviours, picked by the constructor's id, on a single untyped argument:
 * each branch casts the argument to the type it expects and either returns a value derived from it
 * or registers dependency definitions into a DiModule. The registering branches (ids 1, 2, 6, 7,
 * 10 and 14) pair each class key with a provider object built from an index. Singletons are
 * wrapped in SingletonFactory with a definition flag of 1, and view models in NewInstanceFactory
 * with a flag of 2. The remaining branches are value mappers: hex formatting, "key : value" text,
 * a localized IP label, text checks and picking among pattern options. Case 25 creates a second
 * dispatcher with id 26 as the factory for its per-key counters.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import com.tencent.mmkv.MMKV
import java.net.NetworkInterface
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import kotlin.NotImplementedError as MissingImplementationError
import kotlin.reflect.KClass

/**
 * The id never changes after construction and selects the branch in invoke. Passing an argument of
 * the wrong type for that id fails at the cast with a ClassCastException.
 */
class LambdaDispatcher(
    val id: Int
) : EventHandler {

    /**
     * The extra argument is accepted but not stored, so this behaves exactly like the primary
     * constructor.
     */
    constructor(id: Int, extra: Any?) : this(id)

    /**
     * Branches without their own return, such as the registration ids and id 5, fall out of the
     * when and return Unit at the end.
     */
    override operator fun invoke(context: Any?): Any? {
        when (id) {
            0 -> {
                val entry = context as ValuePair
                // Both halves of the pair become the host address wrapped in a PaymentChange.
                return PaymentChange(HostAddress(entry.first, entry.second))
            }
            1 -> {
                val dsl = context as DiModule
                // The provider index is passed next to the class key, so changing the number
                // changes which provider is paired with that type.
                dsl.register(SingletonFactory(DiDefinition(Connectivity.Monitor::class, CoreProviders(0), 1)))
                dsl.register(SingletonFactory(DiDefinition(ConnectivityRepository::class, CoreProviders(1), 1)))
                val moduleA = ViewModelProviders(0)
                // View models get a new-instance factory with flag 2, unlike the singletons above
                // them.
                dsl.register(NewInstanceFactory(DiDefinition(SettingsViewModel::class, moduleA, 2)))
            }
            2 -> {
                val dsl = context as DiModule
                dsl.register(SingletonFactory(DiDefinition(AccountRepository::class, CoreProviders(2), 1)))
                dsl.register(SingletonFactory(DiDefinition(Tracking.Session::class, CoreProviders(3), 1)))
                dsl.register(SingletonFactory(DiDefinition(TrackingRepository::class, CoreProviders(4), 1)))
            }
            3 -> {
                // Only the cast is performed: a Throwable yields Unit, and anything else throws.
                context as Throwable
                return Unit
            }
            4 -> return viewModelClassName(context as KClass<*>)
            // Logs the text and falls through to the final Unit.
            5 -> DiLogger.debug(context as String)
            6 -> {
                val dsl = context as DiModule
                // The largest module; every entry here is a singleton with flag 1, using either
                // CoreProviders or DataProviders by index.
                dsl.register(SingletonFactory(DiDefinition(MMKV::class, CoreProviders(16), 1)))
                dsl.register(SingletonFactory(DiDefinition(DeviceStorage::class, CoreProviders(8), 1)))
                dsl.register(SingletonFactory(DiDefinition(DeviceRepository::class, CoreProviders(20), 1)))
                dsl.register(SingletonFactory(DiDefinition(KeyValueStore::class, CoreProviders(23), 1)))
                dsl.register(SingletonFactory(DiDefinition(MessageRepository::class, CoreProviders(24), 1)))
                dsl.register(SingletonFactory(DiDefinition(RuntimeInfo::class, CoreProviders(25), 1)))
                dsl.register(SingletonFactory(DiDefinition(CoreLogger::class, CoreProviders(26), 1)))
                dsl.register(SingletonFactory(DiDefinition(NetworkQuota::class, CoreProviders(28), 1)))
                dsl.register(SingletonFactory(DiDefinition(QueryBuilder::class, CoreProviders(29), 1)))
                // The moduleX locals only hold a provider before registration and behave the same
                // as passing it inline.
                val moduleB = DataProviders(0)
                dsl.register(SingletonFactory(DiDefinition(RetryingReader::class, moduleB, 1)))
                dsl.register(SingletonFactory(DiDefinition(BackgroundScheduler::class, CoreProviders(27), 1)))
                val moduleC = DataProviders(1)
                dsl.register(SingletonFactory(DiDefinition(NotificationHelper::class, moduleC, 1)))
                val moduleD = DataProviders(2)
                dsl.register(SingletonFactory(DiDefinition(DataRecorder::class, moduleD, 1)))
                val moduleE = DataProviders(3)
                dsl.register(SingletonFactory(DiDefinition(Notifier::class, moduleE, 1)))
                val moduleF = DataProviders(4)
                dsl.register(SingletonFactory(DiDefinition(AppUpdateManager::class, moduleF, 1)))
                val moduleG = DataProviders(5)
                dsl.register(SingletonFactory(DiDefinition(AnalyticsHelper::class, moduleG, 1)))
                val moduleH = DataProviders(6)
                dsl.register(SingletonFactory(DiDefinition(AppGate::class, moduleH, 1)))
                val moduleI = DataProviders(7)
                dsl.register(SingletonFactory(DiDefinition(ServiceController::class, moduleI, 1)))
                dsl.register(SingletonFactory(DiDefinition(MessagingState::class, CoreProviders(6), 1)))
                dsl.register(SingletonFactory(DiDefinition(TileController::class, CoreProviders(7), 1)))
                dsl.register(SingletonFactory(DiDefinition(JobExecutor::class, CoreProviders(9), 1)))
                dsl.register(SingletonFactory(DiDefinition(FileExporter::class, CoreProviders(10), 1)))
                dsl.register(SingletonFactory(DiDefinition(DiagnosticsCollector::class, CoreProviders(11), 1)))
                dsl.register(SingletonFactory(DiDefinition(NetworkUsage::class, CoreProviders(12), 1)))
                dsl.register(SingletonFactory(DiDefinition(RemoteClient::class, CoreProviders(13), 1)))
                dsl.register(SingletonFactory(DiDefinition(EventBus::class, CoreProviders(14), 1)))
                dsl.register(SingletonFactory(DiDefinition(HotspotNotifier::class, CoreProviders(15), 1)))
                dsl.register(SingletonFactory(DiDefinition(Provider::class, CoreProviders(17), 1)))
                dsl.register(SingletonFactory(DiDefinition(TimeLimitHolder::class, CoreProviders(18), 1)))
                dsl.register(SingletonFactory(DiDefinition(VpnControl::class, CoreProviders(19), 1)))
                dsl.register(SingletonFactory(DiDefinition(AppComponent::class, CoreProviders(21), 1)))
                dsl.register(SingletonFactory(DiDefinition(AlertNotifier::class, CoreProviders(22), 1)))
            }
            7 -> {
                val dsl = context as DiModule
                // Ids 0 through 17 of DataProviders are used here and in id 6, and ids 22 to 27
                // are used in id 10.
                dsl.register(SingletonFactory(DiDefinition(ConfigSync.Worker::class, DataProviders(9), 1)))
                val moduleJ = DataProviders(10)
                dsl.register(SingletonFactory(DiDefinition(ConfigRepository::class, moduleJ, 1)))
                val moduleK = DataProviders(11)
                dsl.register(SingletonFactory(DiDefinition(ConfigCache::class, moduleK, 1)))
                val moduleL = DataProviders(12)
                dsl.register(SingletonFactory(DiDefinition(OfflineConfig::class, moduleL, 1)))
                val moduleM = DataProviders(13)
                dsl.register(SingletonFactory(DiDefinition(OfflineConfigSigner::class, moduleM, 1)))
                val moduleN = DataProviders(14)
                dsl.register(SingletonFactory(DiDefinition(TokenStore::class, moduleN, 1)))
                val moduleO = DataProviders(15)
                dsl.register(SingletonFactory(DiDefinition(ConfigParser::class, moduleO, 1)))
                val moduleP = DataProviders(16)
                dsl.register(SingletonFactory(DiDefinition(UsageReporter::class, moduleP, 1)))
                val moduleQ = DataProviders(17)
                dsl.register(SingletonFactory(DiDefinition(PayloadSerializer::class, moduleQ, 1)))
                dsl.register(SingletonFactory(DiDefinition(ConfigDefaults::class, DataProviders(8), 1)))
                val moduleS = ViewModelProviders(1)
                // Only RemoteConfigManager in this module is a new-instance (flag 2) definition.
                dsl.register(NewInstanceFactory(DiDefinition(RemoteConfigManager::class, moduleS, 2)))
            }
            // Returns the checker's verdict for a single archive entry.
            8 -> return ApkIntegrityChecker.isIntegrityCheckedEntry(context as ZipEntry)
            9 -> {
                val entry = context as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // For an entry "ids" to arrayOf(1, 2), this yields "ids : [1, 2]". Other values go
                // through StringBuilder.append(Any?), so null gives "key : null". Only object
                // arrays are expanded.
                return StringBuilder().append(key).append(" : ")
                    .append(if (value is Array<*>) Arrays.toString(value) else value).toString()
            }
            10 -> {
                val dsl = context as DiModule
                dsl.register(SingletonFactory(DiDefinition(DeviceApi::class, DataProviders(22), 1)))
                dsl.register(SingletonFactory(DiDefinition(IdentityProvider::class, DataProviders(23), 1)))
                dsl.register(SingletonFactory(DiDefinition(DeactivatableState::class, DataProviders(24), 1)))
                dsl.register(SingletonFactory(DiDefinition(ProfileEndpoint::class, DataProviders(25), 1)))
                val moduleR = DataProviders(26)
                dsl.register(SingletonFactory(DiDefinition(ReconnectTarget::class, moduleR, 1)))
                dsl.register(SingletonFactory(DiDefinition(AppComponent2::class, DataProviders(27), 1)))
            }
            11 -> {
                val b = context as Byte
                // %02x pads to two hex digits and treats a negative byte as unsigned: 10 gives
                // "0a" and -1 gives "ff".
                return String.format("%02x", b)
            }
            12 -> {
                // After logging the corruption, the default configuration is returned in place of
                // the stored one.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", context as StoreCorruptionException)
                return SessionConfigState.DEFAULT
            }
            13 -> {
                val ip = context as String
                val args = arrayOf<Any?>(ip)
                // Localized text, falling back to the built-in default when the key is missing
                var text = Localization.current().texts["LBL_HOTSPOT_NOTIFICATION_IP"] as LocalizedText?
                    ?: LocalizedText("LBL_HOTSPOT_NOTIFICATION_IP", "IP: %s", null)
                // args always holds exactly the IP, so formatting always runs; the fallback
                // template has one %s for it.
                if (args.isNotEmpty()) {
                    text = text.format(*args)
                }
                val type: KClass<*> = String::class
                // The type is fixed to String::class, so the first branch is the one taken and the
                // plain text is returned.
                return when (type) {
                    String::class -> text.text as String
                    CharSequence::class -> text.toCharSequence() as String
                    else -> error("Type ${String::class} not supported")
                }
            }
            14 -> {
                val dsl = context as DiModule
                // Feature module: singletons use flag 1, and the four view models below use
                // new-instance factories with flag 2.
                dsl.register(SingletonFactory(DiDefinition(UpdateDownloader::class, FeatureProviders(5), 1)))
                dsl.register(SingletonFactory(DiDefinition(AppInstaller::class, FeatureProviders(10), 1)))
                dsl.register(SingletonFactory(DiDefinition(LocaleManager::class, FeatureProviders(11), 1)))
                dsl.register(SingletonFactory(DiDefinition(CrashReporter::class, FeatureProviders(12), 1)))
                dsl.register(SingletonFactory(DiDefinition(WifiWatcher::class, FeatureProviders(13), 1)))
                dsl.register(NewInstanceFactory(DiDefinition(PairingViewModel::class, FeatureProviders(0), 2)))
                dsl.register(NewInstanceFactory(DiDefinition(WifiListViewModel::class, FeatureProviders(1), 2)))
                dsl.register(SingletonFactory(DiDefinition(WifiRepository::class, FeatureProviders(2), 1)))
                dsl.register(SingletonFactory(DiDefinition(WifiScanner::class, FeatureProviders(3), 1)))
                dsl.register(SingletonFactory(DiDefinition(WifiConnector::class, FeatureProviders(4), 1)))
                dsl.register(SingletonFactory(DiDefinition(ConfigLoader::class, FeatureProviders(6), 1)))
                dsl.register(SingletonFactory(DiDefinition(StateStore::class, FeatureProviders(7), 1)))
                dsl.register(NewInstanceFactory(DiDefinition(PlanViewModel::class, FeatureProviders(8), 2)))
                dsl.register(NewInstanceFactory(DiDefinition(PurchaseViewModel::class, FeatureProviders(9), 2)))
                val moduleT = ViewModelProviders(2)
                dsl.register(NewInstanceFactory(DiDefinition(UpdateViewModel::class, moduleT, 2)))
            }
            15 -> {
                val nic = context as NetworkInterface
                val e = nic.inetAddresses
                // The sequence is lazy and wraps one iterator over the interface's addresses, so
                // it can be walked only once.
                return e.iterator().asSequence()
            }
            16 -> {
                val input = context as String
                // Returns the parser's result as is.
                val result = TextParser.parse(input)
                return result
            }
            17 -> {
                val tag = context as String
                // The tag becomes the description of the change, whereas the final else branch
                // uses it as the title.
                return PaymentChange(description = tag)
            }
            18 -> {
                val tag = context as String
                // Every tag is accepted.
                return java.lang.Boolean.TRUE
            }
            19 -> {
                val tag = context as String
                // True only when the tag has a non-whitespace character; "" and "  " both give
                // false.
                return !tag.isBlank()
            }
            20 -> {
                // Picks one of the options found in the first group of the match
                val matches = context as PatternMatch
                // Group 1 of the match holds the option list, which is split on the separator
                // before one element is picked.
                val result = (matches.groupValues() as MatchGroups).get(1) as CharSequence
                val options: List<*> = ChoicePatterns.separator.split(result)
                return Choices.pickOne(options) as CharSequence
            }
            21 -> {
                val t = context as Throwable
                // Unwraps one level of the throwable, giving null when it has no cause.
                return t.cause
            }
            22 -> {
                val bytes = context as ByteArray
                // Returns the same array unchanged.
                return bytes
            }
            23 -> {
                // Returns the same array unchanged.
                val bytes = context as ByteArray
                return bytes
            }
            24 -> {
                val args = context as InvocationArgs
                // Calling this id always throws NotImplementedError, imported here under an alias.
                throw MissingImplementationError()
            }
            25 -> {
                // Rotates through the options, keeping one counter per matched text
                val match = context as PatternMatch
                // The key is the whole matched text, so identical placeholders share one counter
                // while different ones rotate independently.
                val key = match.matcher.group()
                val value = (match.groupValues() as MatchGroups).get(1) as CharSequence
                val options: List<*> = RotatingChoices.separator.split(value)
                // On the first sight of a key, a dispatcher with id 26 creates its counter; later
                // matches reuse the stored one.
                val counter = RotatingChoices.counters.computeIfAbsent(key, LambdaDispatcher(26)::invoke) as AtomicInteger
                // The operator receives the option list, and its result is used directly as the
                // index into that list.
                return options[counter.updateAndGet(NextIndexOperator(options))] as CharSequence
            }
            26 -> {
                val tag = context as String
                // New counters start at -1, below any valid index, before their first update.
                return java.util.concurrent.atomic.AtomicInteger(-1)
            }
            27 -> {
                // Only the cast is performed, then Unit is returned.
                context as WebView
                return Unit
            }
            28 -> {
                // True only for a null argument.
                return context == null
            }
            else -> {
                // Any id above 28 treats the argument as a title string.
                val input = context as String
                return PaymentChange(title = input)
            }
        }
        // Reached only by the branches that do not return inside the when.
        return Unit
    }
}
