/*
 * Callback adapter that implements many callback interfaces in one class, so each instance acts on
 * a single object chosen when it is constructed. Each constructor stores the target and sets a
 * kind code from the target's declared type. Each callback method casts the target to the type it
 * expects, and some methods also switch on kind. An instance is only usable through the callbacks
 * that match its kind; any other callback fails its cast with a ClassCastException. Both fields
 * are final, so an instance never changes its target or kind after construction.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.preference.Preference;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.encoders.EncodingException;
import com.zaltario.smartwordapp.zaltario.activities.BuyZaltaRio;
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo;
import com.zaltario.smartwordapp.zaltario.activities.MainActivity;
import com.zaltario.smartwordapp.zaltario.activities.SettingsActivity;

import da.d_2;

import ia.k0_2;
import ia.n0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.words.Word;
import app.words.CategoryRepository;
import app.words.WordStatsSource;

import app.billing.BillingSetup;
import app.billing.CategoryWordsQuery;
import app.billing.Logger2;
import app.billing.WordStats;

import app.dialogs.DialogTextWatcher;

import app.tasks.c_2;

import m9.j0_2;
import m9.m0_2;
import m9.y_2;

import ma.s_2;
import ma.u_2;

import app.util.h_2;
import app.util.j_2;

import s4.k_2;

import t4.m_2;

import x6.l_2;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function7;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import com.zaltario.smartwordapp.zaltario.R;

/**
 * Used to move part of the code outside of objects through lambda.
 */
public final class TaskHandler implements
		u4.a_2.a_3,
		m_2.b_2,
		qa.a_2.a_3,
		Continuation,
		j_2,
		h_2,
		s_2.a_2,
		SuccessContinuation,
		Function7,
		Preference.OnPreferenceClickListener,
		TabLayoutMediator.TabConfigurationStrategy,
		Function,
		OnSuccessListener,
		SingleOnSubscribe,
		OnCompleteListener,
		com.android.billingclient.api.SkuDetailsResponseListener {
	/**
	 * Set only by the constructor that matches the target's static type, and read by the switches
	 * in b, apply, f and then to pick a branch.
	 */
	public final int kind;
	/**
	 * The object that every callback acts on. It is stored as Object and cast in each method, so
	 * it must be of the type that the method's branch expects.
	 */
	public final Object target;

	@Override
	public void onComplete(Task task) {
		CategoryWordsQuery query = (CategoryWordsQuery) target;
		Objects.requireNonNull(query);
		if (task.isSuccessful()) {
			Iterator<com.google.firebase.firestore.f_2> iterator = ((com.google.firebase.firestore.g_2) task.getResult())
					.iterator();
			while (iterator.hasNext()) {
				com.google.firebase.firestore.b_2 document = iterator.next();
				Word entry = new Word();
				entry.extId = document.d("ext_id");
				entry.categoryId = document.d("cat_id");
				entry.word = document.d("word");
				entry.definition = document.d("definition");
				query.cloud.userCache.wordDao.insert(entry);
			}
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Context context = (Context) target;
		int ignored = SettingsActivity.SettingsFragment.DEFAULT_INDEX;
		Objects.requireNonNull(Logger2.getInstance(context));

		// Dump the logcat into a file under the app's files directory and open it.
		File filesDir = context.getFilesDir();
		File directory = new File(filesDir + "/logs");
		File file = new File(directory, "logcat_" + System.currentTimeMillis() + ".txt");
		// mkdir creates only the last level, which is enough because getFilesDir already exists.
		// If it fails, file becomes null and no viewer is started.
		if (!directory.exists() && !directory.mkdir()) {
			file = null;
		} else {
			try {
				// With -d, logcat dumps the buffer and exits, and waitFor blocks until that is
				// done, so the viewer opens a finished file.
				Runtime.getRuntime().exec("logcat -d -f " + file).waitFor();
			} catch (InterruptedException e) {
				// Restores the interrupt flag, which the thrown exception had cleared, so code
				// further up can still see that the thread was interrupted.
				Thread.currentThread().interrupt();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (file != null) {
			// FileProvider throws IllegalArgumentException unless a provider with this authority
			// is configured to cover the logs directory.
			Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(path, "text/plain");
			// Needed because the context may not be an Activity, and starting an activity from
			// outside one requires a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Lets the receiving app read the content URI without holding storage permission.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(intent);
		}

		return true;
	}

	@Override
	public Object b() {
		switch (kind) {
			case 1:
				return ((t4.c_2) target).A();
			default: {
				k_2 uploader = (k_2) target;
				for (o4.i_2 event : uploader.b.y0()) {
					uploader.c.a(event, 1);
				}
				return null;
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		DialogTextWatcher watcher = (DialogTextWatcher) target;
		String text = (String) result;
		watcher.dialog.definitionInput.setText(text);
		watcher.dialog.googleLogo.setVisibility(View.VISIBLE);
	}

	@Override
	public Object apply(Object obj) {
		try {
			switch (kind) {
				case 0: {
					// Kind 0: POSTs a gzip-compressed JSON body to request.a and returns c_2.b_2
					// built from the status, a redirect URL and a delay in milliseconds.
					c_2 backend = (c_2) target;
					c_2.a_2 request = (c_2.a_2) obj;
					Objects.requireNonNull(backend);
					androidx.appcompat.widget.m_2.a("CctTransportBackend", "Making request to: %s", request.a);
					HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
					// Connect timeout is 30000 ms, while the read timeout comes from the backend's
					// g field.
					connection.setConnectTimeout(30000);
					connection.setReadTimeout(backend.g);
					connection.setDoOutput(true);
					// Redirects are not followed; the status and Location are handed back to the
					// caller instead.
					connection.setInstanceFollowRedirects(false);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
					connection.setRequestProperty("Content-Encoding", "gzip");
					connection.setRequestProperty("Content-Type", "application/json");
					connection.setRequestProperty("Accept-Encoding", "gzip");
					String key = request.c;
					// The API key header is sent only when the request carries a key.
					if (key != null) {
						connection.setRequestProperty("X-Goog-Api-Key", key);
					}

					// Resources close in reverse order, so the gzip trailer is written before the
					// output stream closes and before the response code is read.
					try (OutputStream output = connection.getOutputStream();
					     GZIPOutputStream outputXZ = new GZIPOutputStream(output)) {
						BufferedWriter outputBW = new BufferedWriter(new OutputStreamWriter(outputXZ));
						((d_2) backend.a).b(request.b, outputBW);
					} catch (ConnectException | UnknownHostException e) {
						androidx.appcompat.widget.m_2.c("CctTransportBackend",
								"Couldn't open connection, returning with 500", e);
						return new c_2.b_2(500, null, 0L);
					} catch (EncodingException | IOException e) {
						androidx.appcompat.widget.m_2.c("CctTransportBackend",
								"Couldn't encode request, returning with 400", e);
						return new c_2.b_2(400, null, 0L);
					}

					int stat = connection.getResponseCode();
					androidx.appcompat.widget.m_2.e("CctTransportBackend", "Status Code: " + stat);
					androidx.appcompat.widget.m_2.e("CctTransportBackend",
							"Content-Type: " + connection.getHeaderField("Content-Type"));
					androidx.appcompat.widget.m_2.e("CctTransportBackend",
							"Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

					// A 301, 302 or 307 response returns its Location as the new URL, with a delay
					// of 0.
					if (stat == HttpURLConnection.HTTP_MOVED_PERM || stat == HttpURLConnection.HTTP_MOVED_TEMP
							|| stat == 307) {
						String loc = connection.getHeaderField("Location");
						return new c_2.b_2(stat, new URL(loc), 0L);
					}

					// Any other status except 200 returns with no URL and a delay of 0; the body
					// is not read.
					if (stat != HttpURLConnection.HTTP_OK) {
						return new c_2.b_2(stat, null, 0L);
					}

					// The body is unzipped only when the server reports a gzip Content-Encoding;
					// otherwise it is read as is.
					try (InputStream input = connection.getInputStream();
					     InputStream inputXZ = "gzip".equals(connection.getHeaderField("Content-Encoding"))
							     ? new GZIPInputStream(input) : input) {
						// The parsed body's a field becomes the delay returned with status 200.
						long nextRequestMillis = ((n4.m_2) n4.s_2.a(
								new BufferedReader(new InputStreamReader(inputXZ)))).a;
						return new c_2.b_2(stat, null, nextRequestMillis);
					}
				}
				case 5: {
					// Kind 5: groups the cursor rows by the event id in column 0 and keeps a set
					// per id in the target map. For example, rows (7,x,y) and (7,p,q) leave one
					// two-element set under 7. The set for an id is created the first time that id
					// is seen.
					Map metadataByEvent = (Map) target;
					Cursor cursor = (Cursor) obj;
					l4.b_2 ignored = m_2.v;
					while (cursor.moveToNext()) {
						long eventId = cursor.getLong(0);
						Set set = (Set) metadataByEvent.get(eventId);
						if (set == null) {
							set = new HashSet<>();
							metadataByEvent.put(eventId, set);
						}
						set.add(new m_2.c_2(cursor.getString(1), cursor.getString(2), null));
					}
					return null;
				}
				case 13: {
					// Kind 13: hands the int in column 0 and the blob in column 1 of the current
					// row to m.
					k0_2 cache = (k0_2) target;
					Cursor cursor = (Cursor) obj;
					Objects.requireNonNull(cache);
					return cache.m(cursor.getInt(0), cursor.getBlob(1));
				}
				case 14: {
					// Kind 14: hands the blob in column 0 of the current row to f.
					n0_2 cache = (n0_2) target;
					Cursor cursor = (Cursor) obj;
					Objects.requireNonNull(cache);
					return cache.f(cursor.getBlob(0));
				}
				default: {
					CategoryRepository repository = (CategoryRepository) target;
					List list = (List) obj;
					Objects.requireNonNull(repository);
					// An empty list skips the DAO and returns CompletableEmpty, which completes at
					// once.
					return list.size() > 0 ? repository.categoryDao.insertAll(list) : CompletableEmpty.INSTANCE;
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow always throws. The throw keyword only satisfies the compiler's need for
			// a return.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void subscribe(SingleEmitter emitter) {
		BillingSetup setup = (BillingSetup) target;
		com.android.billingclient.api.a_2 client = setup.billingClient;
		s4.g_2 listener = new s4.g_2(setup, emitter);
		com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) client;
		// When a() is false, the listener gets e2.m_2.l and l_2.u straight away, without a query.
		if (!billingClient.a()) {
			e2.f_2 result = e2.m_2.l;
			x6.m_2<Object> unavailable = x6.k_2.s;
			listener.a(result, l_2.u);
		} else if (TextUtils.isEmpty("subs")) {
			x6.a_2.f("BillingClient", "Please provide a valid SKU type.");
			e2.f_2 result = e2.m_2.f;
			x6.m_2<Object> unavailable = x6.k_2.s;
			listener.a(result, l_2.u);
		} else if (billingClient.e(new com.android.billingclient.api.c_2(billingClient, "subs", listener), 30000L,
				new e2.j_2(listener), billingClient.b()) == null) {
			e2.f_2 result = billingClient.d();
			x6.m_2<Object> unavailable = x6.k_2.s;
			listener.a(result, l_2.u);
		}
	}

	@Override
	public void f(qa.b_2 provider) {
		switch (kind) {
			case 6: {
				j9.b_2 component = (j9.b_2) target;
				Objects.requireNonNull(component);

				if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
					Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
				}

				component.b.set((j9.a_2) provider.get());
				return;
			}
			default: {
				ga.d_2 tokenProvider = (ga.d_2) target;
				// Default branch: under the target's lock, b is set before e() and before a is
				// passed to it, so both calls see the new value.
				synchronized (tokenProvider) {
					tokenProvider.b = (g9.b_2) provider.get();
					tokenProvider.e();
					tokenProvider.b.a(tokenProvider.a);
					return;
				}
			}
		}
	}

	@Override
	public Object then(Task task) {
		switch (kind) {
			case 7: {
				boolean enqueued = true;
				j0_2 reporter = (j0_2) target;
				Objects.requireNonNull(reporter);
				// Kind 7: on success, every stored file matching the report's session id is
				// deleted from three directories, and the method returns true. On failure it logs
				// a warning, keeps the files and returns false.
				if (task.isSuccessful()) {
					y_2 report = (y_2) task.getResult();
					String message = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
					if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
						Log.d("FirebaseCrashlytics", message, null);
					}

					r9.g_2 fileStore = reporter.b;
					String sessionId = report.b();
					r9.b_2 filter = new r9.b_2(sessionId);

					for (File file : (List<File>) r9.g_2.a(r9.g_2.e(fileStore.c, filter),
							r9.g_2.e(fileStore.e_4, filter), r9.g_2.e(fileStore.d, filter))) {
						file.delete();
					}
				} else {
					Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
							task.getException());
					enqueued = false;
				}
				return enqueued;
			}
			case 8: {
				CountDownLatch latch = (CountDownLatch) target;
				ExecutorService executor = m0_2.a;
				// Kind 8: releases whoever waits on the latch, whatever the task's outcome.
				latch.countDown();
				return null;
			}
			case 9: {
				com.google.firebase.firestore.a_2 reference = (com.google.firebase.firestore.a_2) target;
				Objects.requireNonNull(reference);
				ja.e_2 document = (ja.e_2) task.getResult();

				// A null document counts as not pending, so the first check also guards the call
				// to e().
				boolean pending = document != null && document.e();

				return new com.google.firebase.firestore.b_2(reference.b, reference.a, document, true, pending);
			}
			default: {
				// Default branch: getResult throws if the task failed, so this wrapper is built
				// only from a successful result.
				com.google.firebase.firestore.e_2 query = (com.google.firebase.firestore.e_2) target;
				return new com.google.firebase.firestore.g_2(new com.google.firebase.firestore.e_2(query.a, query.b),
						(ha.k0_2) task.getResult(), query.b);
			}
		}
	}

	@Override
	public Object get() {
		ia.f_2 collector = (ia.f_2) target;
		int ignored = ia.k_2.m;
		Objects.requireNonNull(collector);
		return new ia.f_2.b_2(true, 0, 0);
	}

	@Override
	public Task then(Object obj) {
		com.google.firebase.remoteconfig.internal.a_2.a_3 response =
				(com.google.firebase.remoteconfig.internal.a_2.a_3) target;
		ab.d_2 result = (ab.d_2) obj;
		int[] intervalList = com.google.firebase.remoteconfig.internal.a_2.j;
		return Tasks.forResult(response);
	}

	/**
	 * Kind 23: the learning state from the counts of WordStatsSource.buildStats, in its order. The
	 * state code is 1 all done (pick categories), 2 words to filter, 3 words in the learning pool,
	 * 4 words set aside for practice, 5 finished words that wait to be set aside for practice.
	 * accuracy is the share of the words already learned (finished, practice or known), rate the
	 * share of today's points in the daily goal of the word pool, both 0..100.
	 */
	@Override
	public Object apply(Object total, Object filtered, Object unfiltered, Object progressAndFinished,
						Object inProgress, Object practice, Object pool) {
		WordStatsSource source = (WordStatsSource) target;
		int totalCount = (Integer) total;
		// Example: a progressAndFinished of 40 with inProgress at 25 gives 15 finished.
		int finished = (Integer) progressAndFinished - (Integer) inProgress;
		WordStats stats = new WordStats();
		// Checked in priority order, so any word in the pool gives 3 even if other counts are
		// non-zero. For example, pool 0, unfiltered 0 and practice 2 give 4.
		if ((Integer) pool > 0)
			stats.wordCount = 3;
		else if ((Integer) unfiltered > 0)
			stats.wordCount = 2;
		else if ((Integer) practice > 0)
			stats.wordCount = 4;
		else if (finished > 0)
			stats.wordCount = 5;
		else
			stats.wordCount = 1;
		// With a total of 0, accuracy keeps its default. For example, a total of 200 with 50
		// filtered, 30 unfiltered and 20 in progress gives 100*100/200 = 50.
		if (totalCount > 0)
			stats.accuracy = (totalCount - (Integer) filtered - (Integer) unfiltered - (Integer) inProgress) * 100f / totalCount;
		// As the main screen's daily goal: today's points against 100 points for each pool word.
		int todaySum = source.preferences.getInt(source.context.getString(R.string.deadline_todaysum), 0);
		// Both values default to 0 when the preference is unset, which leaves rate at its default.
		int wordPoolMax = source.preferences.getInt(source.context.getString(R.string.word_pool_max), 0);
		if (wordPoolMax > 0)
			stats.rate = Math.min(100f, (float) todaySum / wordPoolMax);
		return stats;
	}

	/**
	 * Kind 21: the profile tabs' titles.
	 */
	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		// position must lie within the list, or get throws IndexOutOfBoundsException.
		tab.setText((String) ((ArrayList) target).get(position));
	}

	/**
	 * Kind 17: the subscription plans' details go to BuyZaltaRio's handler.
	 */
	@Override
	public void onSkuDetailsResponse(e2.f_2 result, List<SkuDetails> details) {
		e2.c_2.a((BuyZaltaRio) target, result, details);
	}

	/**
	 * The constructor, and so the kind, is chosen at compile time from the argument's static type.
	 * The same object passed under different declared types gets different kinds.
	 */
	public TaskHandler(Context target) {
		kind = 20;
		this.target = target;
	}

	public TaskHandler(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
		kind = 16;
		this.target = target;
	}

	public TaskHandler(BuyZaltaRio target) {
		kind = 17;
		this.target = target;
	}

	public TaskHandler(CategoryInfo target) {
		kind = 18;
		this.target = target;
	}

	public TaskHandler(MainActivity target) {
		kind = 19;
		this.target = target;
	}

	public TaskHandler(ga.d_2 target) {
		kind = 11;
		this.target = target;
	}

	public TaskHandler(ia.f_2 target) {
		kind = 12;
		this.target = target;
	}

	public TaskHandler(k0_2 target) {
		kind = 13;
		this.target = target;
	}

	public TaskHandler(n0_2 target) {
		kind = 14;
		this.target = target;
	}

	public TaskHandler(j9.b_2 target) {
		kind = 6;
		this.target = target;
	}

	public TaskHandler(ArrayList target) {
		kind = 21;
		this.target = target;
	}

	public TaskHandler(Map target) {
		kind = 5;
		this.target = target;
	}

	public TaskHandler(CountDownLatch target) {
		kind = 8;
		this.target = target;
	}

	public TaskHandler(CategoryRepository target) {
		kind = 22;
		this.target = target;
	}

	public TaskHandler(WordStatsSource target) {
		kind = 23;
		this.target = target;
	}

	public TaskHandler(DialogTextWatcher target) {
		kind = 24;
		this.target = target;
	}

	public TaskHandler(c_2 target) {
		kind = 0;
		this.target = target;
	}

	public TaskHandler(j0_2 target) {
		kind = 7;
		this.target = target;
	}

	public TaskHandler(u_2.c_2 target) {
		kind = 15;
		this.target = target;
	}

	public TaskHandler(BillingSetup target) {
		kind = 25;
		this.target = target;
	}

	public TaskHandler(CategoryWordsQuery target) {
		kind = 26;
		this.target = target;
	}

	public TaskHandler(k_2 target) {
		kind = 2;
		this.target = target;
	}

	public TaskHandler(t4.c_2 target) {
		kind = 1;
		this.target = target;
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any checked exception is rethrown without a
		// throws clause. The RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
