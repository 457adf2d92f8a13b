// Stand-in for libgojni.so, the library `gomobile bind` builds from Go package jalriren plus
// gomobile's runtime. Only the natives the app reaches are here; go.Seq binds them into each
// class loader's jalriren classes through Java_go_Seq_register (glue.c). Go objects are kept in a
// refnum -> *ApiClient map for the life of the process.
package main

/*
#include "glue.h"
*/
import "C"

import (
	"fmt"
	"io"
	"net/http"
	"net/url"
	"sync"
	"unicode/utf16"
	"unsafe"
)

// ApiClient holds the provider's base URL (scheme://host:port) the calls below work under.
type ApiClient struct {
	mu   sync.Mutex
	base string
}

var (
	refsMu  sync.Mutex
	refs    = map[int32]*ApiClient{}
	nextRef int32
)

func newClient() C.jint {
	refsMu.Lock()
	defer refsMu.Unlock()
	nextRef++
	refs[nextRef] = &ApiClient{}
	return C.jint(nextRef)
}

func client(env *C.JNIEnv, obj C.jobject) *ApiClient {
	n := int32(C.refnum_of(env, obj))
	refsMu.Lock()
	defer refsMu.Unlock()
	return refs[n]
}

func (c *ApiClient) baseURL() string {
	c.mu.Lock()
	defer c.mu.Unlock()
	return c.base
}

func goString(env *C.JNIEnv, s C.jstring) string {
	n := C.str_len(env, s)
	if n == 0 {
		return ""
	}
	buf := make([]uint16, n)
	C.str_copy(env, s, n, (*C.jchar)(unsafe.Pointer(&buf[0])))
	return string(utf16.Decode(buf))
}

func javaString(env *C.JNIEnv, s string) C.jstring {
	buf := utf16.Encode([]rune(s))
	if len(buf) == 0 {
		return C.str_new(env, nil, 0)
	}
	return C.str_new(env, (*C.jchar)(unsafe.Pointer(&buf[0])), C.jsize(len(buf)))
}

// result returns s to Java, or throws a java.lang.Exception carrying err.
func result(env *C.JNIEnv, s string, err error) C.jstring {
	if err != nil {
		C.throw_exc(env, javaString(env, err.Error()))
		return 0
	}
	return javaString(env, s)
}

func fetch(u string) (string, error) {
	resp, err := http.Get(u)
	if err != nil {
		return "", err
	}
	defer resp.Body.Close()
	if resp.StatusCode < 200 || resp.StatusCode > 299 {
		return "", fmt.Errorf("GET %s: %s", u, resp.Status)
	}
	b, err := io.ReadAll(resp.Body)
	return string(b), err
}

func streamURL(env *C.JNIEnv, obj C.jobject, kind string, u, p, id, ext C.jstring) C.jstring {
	s := client(env, obj).baseURL() + "/" + kind + "/" + url.PathEscape(goString(env, u)) + "/" +
		url.PathEscape(goString(env, p)) + "/" + url.PathEscape(goString(env, id)+"."+goString(env, ext))
	return javaString(env, s)
}

//export jalrirenInit
func jalrirenInit(env *C.JNIEnv, cls C.jclass) {}

//export jalrirenNewApiClient
func jalrirenNewApiClient(env *C.JNIEnv, cls C.jclass) C.jobject {
	return C.new_api_client(env, newClient())
}

//export apiNew
func apiNew(env *C.JNIEnv, cls C.jclass) C.jint {
	return newClient()
}

//export apiSetUrl
func apiSetUrl(env *C.JNIEnv, obj C.jobject, s C.jstring) C.jboolean {
	u, err := url.Parse(goString(env, s))
	if err != nil || u.Scheme == "" || u.Host == "" {
		return C.JNI_FALSE
	}
	c := client(env, obj)
	c.mu.Lock()
	c.base = u.Scheme + "://" + u.Host
	c.mu.Unlock()
	return C.JNI_TRUE
}

//export apiBuildLiveStreamURL
func apiBuildLiveStreamURL(env *C.JNIEnv, obj C.jobject, u, p, id, ext C.jstring) C.jstring {
	return streamURL(env, obj, "live", u, p, id, ext)
}

//export apiBuildMovieStreamURL
func apiBuildMovieStreamURL(env *C.JNIEnv, obj C.jobject, u, p, id, ext C.jstring) C.jstring {
	return streamURL(env, obj, "movie", u, p, id, ext)
}

//export apiBuildSeriesStreamURL
func apiBuildSeriesStreamURL(env *C.JNIEnv, obj C.jobject, u, p, id, ext C.jstring) C.jstring {
	return streamURL(env, obj, "series", u, p, id, ext)
}

//export apiM3UPlaylist
func apiM3UPlaylist(env *C.JNIEnv, obj C.jobject, u C.jstring) C.jstring {
	s, err := fetch(goString(env, u))
	return result(env, s, err)
}

//export apiGetSeriesInfo
func apiGetSeriesInfo(env *C.JNIEnv, obj C.jobject, u, p, id C.jstring) C.jstring {
	s, err := fetch(client(env, obj).baseURL() + "/player_api.php?username=" + url.QueryEscape(goString(env, u)) +
		"&password=" + url.QueryEscape(goString(env, p)) + "&action=get_series_info&series_id=" + url.QueryEscape(goString(env, id)))
	return result(env, s, err)
}

func main() {}
