#!/usr/bin/env python3
"""Stand-in for the app's web API (the fan portal's *.php endpoints and the files they name).

It listens on 127.0.0.1 and answers as an HTTP proxy: start the app's JVM with
-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT and its requests come here, the absolute URL on
the request line. Routing is by path and query alone, whatever the host.

- /.../NAME.php answers the JSON array in DATA/NAME.json, each query parameter filtering the
  records (parentid matches parent_id, albumid matches album_id); no parameter answers them all.
- any other path answers the file DATA/<last path segment>, 404 when there is none.

Usage: python3 stubs/api_stub.py [PORT] [DATA]   (defaults: 8089, stubs/data)
"""
import json
import mimetypes
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def record_key(param):
    """parentid -> parent_id, albumid -> album_id."""
    return re.sub(r"id$", "_id", param)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = os.path.basename(url.path)
        if name.endswith(".php"):
            path = os.path.join(DATA, name[:-4] + ".json")
            if not os.path.isfile(path):
                return self.send_error(404)
            with open(path, encoding="utf-8") as f:
                records = json.load(f)
            for param, value in parse_qsl(url.query, keep_blank_values=True):
                records = [r for r in records if str(r.get(record_key(param))) == value]
            return self.answer(json.dumps(records).encode("utf-8"), "application/json")
        path = os.path.join(DATA, name)
        if not name or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            self.answer(f.read(), mimetypes.guess_type(name)[0] or "application/octet-stream")

    def answer(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print(f"API stand-in on 127.0.0.1:{PORT}, data in {DATA}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
