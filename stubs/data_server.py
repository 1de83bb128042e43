"""Stand-in for the app's data server, which can't be had here.

Serves GET /list and /comment, a JSON array of the records whose fields match every query
parameter, and /data, the first such record or 404, from a JSON data file.
Run: python3 stubs/data_server.py [port, 8787 by default] [data file, stubs/data.json by default]
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8787
FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "data.json")
with open(FILE, encoding="utf-8") as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = url.path.strip("/")
        query = parse_qsl(url.query)
        if name not in ("list", "data", "comment"):
            return self.send_error(404)
        found = [r for r in DATA.get(name, []) if all(str(r.get(k)) == v for k, v in query)]
        if name == "data":
            if not found:
                return self.send_error(404)
            found = found[0]
        body = json.dumps(found, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
